/*
 * Logs a completed-registration event to Facebook App Events, tagged with a registration method
 * derived from an integer login type.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

public class FacebookEventHelper {
	private static FacebookEventHelper mFacebookEventHelper;
	AppEventsLogger logger;
	
	private FacebookEventHelper(){
		
	}
	
	public  static  FacebookEventHelper getInstance(){
		if(mFacebookEventHelper == null)
			mFacebookEventHelper = new FacebookEventHelper();
		
		return mFacebookEventHelper;
	}
	
	public void logCompletedRegistrationEvent(Context mContext,int loginType){
		// A new logger is built from the given context on each call and kept in the field.
		logger = AppEventsLogger.newLogger(mContext);
		Bundle parameters = new Bundle();
		parameters.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, getLoginType(loginType));
		logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, parameters);
		
	}

	/**
	 * Maps 6, 4, 5 and 7 to FACEBOOK, GOOGLE, TWITTER and PHONE; any other value, e.g. 1, gives
	 * OTHER.
	 */
	public String getLoginType(int loginType) {
		return 6 == loginType 
	    		   ? "FACEBOOK" 
	    	       : 4 == loginType
	    	       ?  "GOOGLE" 
	    	       : 5 ==loginType 
	    	       ? "TWITTER"
	    	       : 7 == loginType 
	    	       ?"PHONE" 
	    	       : "OTHER";
	}

}
