// Plain stand-in for the engine's language module: print, error, string helpers and angle factors.
package com.RenveRex.MLRHelicopter;

import android.util.Log;
import java.util.ArrayList;

class bb_std_lang
{
	static final float D2R=(float)(Math.PI/180.0);
	static final float R2D=(float)(180.0/Math.PI);
	// Thrown by error; GameActivity ends on it, and an empty message is how the game quits.
	static class c_Error extends RuntimeException
	{
		c_Error(String t_message)
		{
			super(t_message);
		}
	}
	public static int print(String t_str)
	{
		Log.i("game",t_str);
		return 0;
	}
	public static int error(String t_err)
	{
		throw new c_Error(t_err);
	}
	public static String[] split(String t_str,String t_sep)
	{
		ArrayList<String> t_bits=new ArrayList<String>();
		int t_i=0;
		int t_j=t_str.indexOf(t_sep);
		while(t_j!=-1){
			t_bits.add(t_str.substring(t_i,t_j));
			t_i=t_j+t_sep.length();
			t_j=t_str.indexOf(t_sep,t_i);
		}
		t_bits.add(t_str.substring(t_i));
		return t_bits.toArray(new String[0]);
	}
	public static String slice(String t_str,int t_from)
	{
		if(t_from<0){
			t_from+=t_str.length();
		}
		if(t_from<0){
			t_from=0;
		}
		if(t_from>t_str.length()){
			t_from=t_str.length();
		}
		return t_str.substring(t_from);
	}
}
