/*
 * Describes one gift by id, name, image url, sent total, status and price, and passes it between
 * Android components as a Parcelable. Every field, price included, is written and read in one
 * fixed order. Instances sort by price through compareTo.
 */
package com.ixnetor.community.entity.biz;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *
 * 用于表示礼物数据的bean。
 * 处理业务：
 * 送礼物界面  ，礼物数据的加载显示。
 */
@SuppressWarnings("all")
public class GiftsEntity implements Parcelable, Comparable<GiftsEntity>
{

	public int getTotal()
	{
		return total;
	}

	public void setTotal(int total)
	{
		this.total = total;
	}

	public int getGid()
	{
		return gid;
	}

	public void setGid(int gid)
	{
		this.gid = gid;
	}

	public String getResource()
	{
		return resource;
	}

	public void setResource(String resource)
	{
		this.resource = resource;
	}

	public String getGiftName()
	{
		return giftName;
	}

	public void setGiftName(String giftName)
	{
		this.giftName = giftName;
	}

	public int getStatus()
	{
		return status;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	/** 总的送出去礼物数 **/
	private int total;
	/** 礼物id **/
	private int gid;
	/** 礼物图片url **/
	private String resource;
	/** 礼物名称 **/
	private String giftName;
	private int status;
	/** 礼物价格 **/
	private float price;


	public GiftsEntity(int total, int gid, String resource, String giftName, int status,float price)
	{
		super();
		this.total = total;
		this.gid = gid;
		this.resource = resource;
		this.giftName = giftName;
		this.status = status;
		this.price = price;
	}

	/**
	 * Leaves price at 0.0, so a gift made this way sorts before any gift with a positive price.
	 */
	public GiftsEntity(int total, int gid, String resource, String giftName, int status)
	{
		super();
		this.total = total;
		this.gid = gid;
		this.resource = resource;
		this.giftName = giftName;
		this.status = status;
	}

	/**
	 * Price is written and read with the other fields, so compareTo still orders by the real
	 * price after a parcel round trip.
	 */
	protected GiftsEntity(Parcel in)
	{
		// Read order must stay total, gid, resource, giftName, status, price to match
		// writeToParcel.
		total = in.readInt();
		gid = in.readInt();
		resource = in.readString();
		giftName = in.readString();
		status = in.readInt();
		price = in.readFloat();
	}

	public static final Creator<GiftsEntity> CREATOR = new Creator<GiftsEntity>()
	{
		@Override
		public GiftsEntity createFromParcel(Parcel in)
		{
			return new GiftsEntity(in);
		}

		@Override
		public GiftsEntity[] newArray(int size)
		{
			return new GiftsEntity[size];
		}
	};

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(total);
		dest.writeInt(gid);
		dest.writeString(resource);
		dest.writeString(giftName);
		dest.writeInt(status);
		dest.writeFloat(price);
	}

	/**
	 * Returns -1, 0 or 1 by price, so Collections.sort puts the cheapest gift first. For example,
	 * prices 5.0 and 12.5 give -1 for the first against the second. Floats are compared exactly,
	 * so only identical prices tie.
	 */
	@Override
	public int compareTo(GiftsEntity another) {
		// 按价格升序
		return this.price == another.price ? 0 : this.price > another.price ? 1 : -1 ;
	}
}
