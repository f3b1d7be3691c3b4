/*
 * Plain holder for an install's channel and the parameters passed with it, both public and
 * mutable.
 */
package com.ixnetor.open.install;

public class InstallData
	{
		
		//渠道参数
		public String      chanel;
		
		//渠道或者H5传递的参数
		public String data;
		
		public InstallData(String chanel,String data){
			this.chanel = chanel;
			this.data = data;
		}
		
		@Override
		public String toString ( )
			{
				return "InstallData{" + "chanel='" + chanel + '\'' + ", data='" + data + '\'' + '}';
			}
	}
