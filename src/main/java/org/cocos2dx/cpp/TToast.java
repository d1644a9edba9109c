/*
 * Static toast helper whose show methods only write the message to the log; getToast keeps one
 * Toast in sToast, and reset drops it.
 */
package org.cocos2dx.cpp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public final class TToast{
	private static Toast sToast=null;
	


	
	@SuppressLint("ShowToast")
	private static Toast getToast(Context context)
	{
		// With a null context the cached toast is returned, which is null before any creation or
		// after reset.
		if (context == null)
			return sToast;
		else{
			return (sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT));
		    
		}
	}
	
	public static void reset()
	{
		sToast = null;
	}


	public static void show(final Context context, String msg)
	{
		show(context, msg, Toast.LENGTH_SHORT);
	}
	
	/**
	 * Only logs msg; context and duration are not used.
	 */
	public static void show(final Context context, final String msg, final int duration)
	{
	    Log.e("TToast", "toast msg: " + msg);
	}
}
