package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class pod_record{
	private static Toast hi_Teapot=null;
	


	
	@SuppressLint("ShowToast")
	private static Toast getDisplay(Context context)
	{
		// A null context returns the cached toast, which may be null. Otherwise a new toast is
		// built on the application context and cached.
		if (context == null)
			return hi_Teapot;
		else{
			return (hi_Teapot = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT));
		    
		}
	}
	
	public static void reset()
	{
		hi_Teapot = null;
	}


	public static void show(final Context context, String msg)
	{
		show(context, msg, Toast.LENGTH_SHORT);
	}
	
	/**
	 * Only writes the message to the log, so no toast appears.
	 */
	public static void show(final Context context, final String msg, final int hi_Duration)
	{
	    Log.e("TToast", "toast msg: " + msg);
	}
}
