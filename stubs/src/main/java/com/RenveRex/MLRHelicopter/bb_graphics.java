// Plain stand-in for the engine's graphics module: images cut into frames and drawn, with rects,
// ellipses and lines, on the Canvas of the frame being rendered. GameActivity sets g_Canvas and
// the device size.
package com.RenveRex.MLRHelicopter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.InputStream;

class c_Image
{
	Bitmap m_bitmap;
	int m_width=0;
	int m_height=0;
	int m_frames=0;
	int m_flags=0;
	// Frames run left to right, then top to bottom.
	public final Rect p_Frame(int t_frame)
	{
		int t_columns=m_bitmap.getWidth()/m_width;
		if(t_columns<1){
			t_columns=1;
		}
		int t_x=(t_frame%t_columns)*m_width;
		int t_y=(t_frame/t_columns)*m_height;
		return new Rect(t_x,t_y,t_x+m_width,t_y+m_height);
	}
}

class bb_graphics
{
	static Canvas g_Canvas;
	static int g_Width=0;
	static int g_Height=0;
	static Paint g_Paint=new Paint(Paint.ANTI_ALIAS_FLAG);
	// Images take the colour as a tint and the alpha.
	static Paint g_ImagePaint=new Paint(Paint.FILTER_BITMAP_FLAG);
	static int g_Red=255;
	static int g_Green=255;
	static int g_Blue=255;
	static int g_Alpha=255;
	public static int g_DeviceWidth()
	{
		return g_Width;
	}
	public static int g_DeviceHeight()
	{
		return g_Height;
	}
	public static int g_SetColor(float t_r,float t_g,float t_b)
	{
		if(g_ImagePaint.getColorFilter()==null || (int)t_r!=g_Red || (int)t_g!=g_Green || (int)t_b!=g_Blue){
			g_Red=(int)t_r;
			g_Green=(int)t_g;
			g_Blue=(int)t_b;
			g_ImagePaint.setColorFilter(new PorterDuffColorFilter(Color.rgb(g_Red,g_Green,g_Blue),PorterDuff.Mode.MULTIPLY));
		}
		g_Paint.setColor(Color.argb(g_Alpha,g_Red,g_Green,g_Blue));
		return 0;
	}
	public static int g_SetAlpha(float t_alpha)
	{
		g_Alpha=(int)(Math.max(0.0f,Math.min(1.0f,t_alpha))*255.0f);
		g_Paint.setColor(Color.argb(g_Alpha,g_Red,g_Green,g_Blue));
		g_ImagePaint.setAlpha(g_Alpha);
		return 0;
	}
	public static int g_DrawRect(float t_x,float t_y,float t_w,float t_h)
	{
		g_Canvas.drawRect(t_x,t_y,t_x+t_w,t_y+t_h,g_Paint);
		return 0;
	}
	// Centred on (t_x,t_y) with the two radii.
	public static int g_DrawEllipse(float t_x,float t_y,float t_xr,float t_yr)
	{
		g_Canvas.drawOval(new RectF(t_x-t_xr,t_y-t_yr,t_x+t_xr,t_y+t_yr),g_Paint);
		return 0;
	}
	public static int g_DrawLine(float t_x1,float t_y1,float t_x2,float t_y2)
	{
		g_Canvas.drawLine(t_x1,t_y1,t_x2,t_y2,g_Paint);
		return 0;
	}
	// Rotation in degrees, anticlockwise; flag 1 puts the handle in the frame's middle.
	public static int g_DrawImage2(c_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame)
	{
		float t_hx=(t_image.m_flags&1)!=0 ? t_image.m_width/2.0f : 0.0f;
		float t_hy=(t_image.m_flags&1)!=0 ? t_image.m_height/2.0f : 0.0f;
		g_Canvas.save();
		g_Canvas.translate(t_x,t_y);
		g_Canvas.rotate(-t_rotation);
		g_Canvas.scale(t_scaleX,t_scaleY);
		g_Canvas.drawBitmap(t_image.m_bitmap,t_image.p_Frame(t_frame%t_image.m_frames),new RectF(-t_hx,-t_hy,t_image.m_width-t_hx,t_image.m_height-t_hy),g_ImagePaint);
		g_Canvas.restore();
		return 0;
	}
	// The PNG is read from the class path; null when it is missing.
	public static c_Image g_LoadImage2(String t_path,int t_frameWidth,int t_frameHeight,int t_frames,int t_flags)
	{
		InputStream t_in=bb_graphics.class.getClassLoader().getResourceAsStream(t_path);
		if(t_in==null){
			return null;
		}
		c_Image t_image=new c_Image();
		t_image.m_bitmap=BitmapFactory.decodeStream(t_in);
		t_image.m_width=t_frameWidth;
		t_image.m_height=t_frameHeight;
		t_image.m_frames=t_frames;
		t_image.m_flags=t_flags;
		return t_image;
	}
}
