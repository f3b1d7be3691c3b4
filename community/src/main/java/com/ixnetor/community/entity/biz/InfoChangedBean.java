/*
 * Wraps edit flags for nickname, sex and birth date in a nested object; each flag holds
 * NOT_CHANGED or CHANGED.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.common.base.BaseBean;

/**
 * 描述:是否修改的标示位
 *
 */
public class InfoChangedBean extends BaseBean
{
	/** 未修改标示位 **/
	public static final int NOT_CHANGED = 0;
	/** 已修改标示位 **/
	public static final int CHANGED = 1;

	/**
	 * Stays null until set, so callers must check it before reading the flags.
	 */
	private InfoChanged infoChanged;

	public InfoChanged getInfoChanged()
	{
		return infoChanged;
	}

	public void setInfoChanged(InfoChanged infoChanged)
	{
		this.infoChanged = infoChanged;
	}

	/**
	 * The flags are plain ints, so any value other than 0 or 1 is stored as given, with no check.
	 */
	public static class InfoChanged
	{
		/** 0未修改，1已修改 **/
		private int changedNickName;
		/** 0未修改，1已修改 **/
		private int changedSex;
		/** 0未修改，1已修改 **/
		private int changedBirth;

		public int getChangedNickName()
		{
			return changedNickName;
		}

		public void setChangedNickName(int changedNickName)
		{
			this.changedNickName = changedNickName;
		}

		public int getChangedSex()
		{
			return changedSex;
		}

		public void setChangedSex(int changedSex)
		{
			this.changedSex = changedSex;
		}

		public int getChangedBirth()
		{
			return changedBirth;
		}

		public void setChangedBirth(int changedBirth)
		{
			this.changedBirth = changedBirth;
		}
	}
}
