/*
 * Wraps android.util.Log so that messages are written only while ToolsSetting.isDebugMode() is
 * true, under the fixed TAG or under TAG followed by a dot and the caller's tag. Each method
 * returns Log's result, or 0 when it wrote nothing because the message was null or debug mode was
 * off.
 */
package com.misaza.jrdz.tools;

import android.util.Log;

public class LogHelper {

	private static final String TAG = "BEIHUASUAN";

	/**
	 * default print TAG is :BEIHUASUAN
	 */
	public static int d(String msg){
		if (msg == null) {
            return 0;
        }



        if (ToolsSetting.isDebugMode()) {
            return android.util.Log.d(TAG, msg);
        } else {
            return 0;
        }
	}


	/**
	 * TAG is TAG.${customer tag}
	 */
	public static int d(String tag, String msg){
		if (msg == null) {
            return 0;
        }
        if (ToolsSetting.isDebugMode()) {
            return Log.d(TAG+"."+tag, msg);
        }else {
			return 0;
		}
	}

	public static int i(String tag, String msg){
		if (msg == null) {
			return 0;
		}
		if(ToolsSetting.isDebugMode()){
			return Log.i(TAG+"."+tag, msg);
		}else {
			return 0;
		}
	}

	/**
	 * Unlike the other one-argument methods, this one logs under TAG with a trailing dot.
	 */
	public static int i(String msg){
		if (msg == null) {
			return 0;
		}
		if(ToolsSetting.isDebugMode()){
			return Log.i(TAG+".", msg);
		}else {
			return 0;
		}
	}

	public static int e(String tag, String msg){
		if (msg == null) {
			return 0;
		}
		if(ToolsSetting.isDebugMode()){
			return Log.e(TAG+"."+tag, msg);
		}else {
			return 0;
		}
	}

	public static int e(String msg){
		if (msg == null) {
			return 0;
		}
		if(ToolsSetting.isDebugMode()){
			return Log.e(TAG, msg);
		}else {
			return 0;
		}
	}

	public static int w(String tag, String msg){
		if(msg == null){
			return  0;
		}
		if(ToolsSetting.isDebugMode()){
			return Log.w(TAG+"."+tag, msg);
		} else {
			return 0;
		}
	}
	public static int w(String msg){
		if(msg == null){
			return  0;
		}
		if(ToolsSetting.isDebugMode()){
			return Log.w(TAG, msg);
		} else {
			return 0;
		}
	}

	public static int v(String tag, String msg){
		if(msg == null){
			return  0;
		}
		if(ToolsSetting.isDebugMode()){
			return Log.v(TAG+"."+tag, msg);
		} else {
			return 0;
		}
	}

	/**
	 * Logs only the exception's message, not its stack trace.
	 */
	public static int w(String tag, Exception e){
		if(e == null){
			return  0;
		}
		if(ToolsSetting.isDebugMode()){
			return Log.w(TAG+"."+tag, e.getMessage());
		} else {
			return 0;
		}
	}

	/**
	 * Either part may be null and is then printed as null: a null msg with an exception message x
	 * logs null.x.
	 */
	public static int e(String tag, String msg, Exception e){
		if(msg == null && e == null){
			return  0;
		}
		if(ToolsSetting.isDebugMode()){
			return Log.e(TAG+"."+tag, msg + "." + (e == null ? null : e.getMessage()));
		} else {
			return 0;
		}
	}

	/**
	 * Passes the throwable to Log, which adds its stack trace. A caller whose argument is declared
	 * as Exception gets the Exception overload above instead, which logs no trace.
	 */
	public static int e(String tag, String msg, Throwable e){
		if(msg == null && e == null){
			return  0;
		}
		if(ToolsSetting.isDebugMode()){
			return Log.e(TAG+"."+tag, msg, e);
		} else {
			return 0;
		}
	}

}
