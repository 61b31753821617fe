package com.RenveRex.MLRHelicopter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;

// The frame is drawn from the virtual screen onto the device.
@RunWith(RobolectricTestRunner.class)
public class RenderTest extends GameTestBase
{
	@Test
	@Config(qualifiers="w800dp-h480dp")
	public void aLandscapeFramePicksTheHdArtAndTheWideVirtualScreen()
	{
		p_Start();
		int t_w=bb_graphics.g_DeviceWidth();
		int t_h=bb_graphics.g_DeviceHeight();
		assertEquals(2,m_app.m_J_Retina);
		assertEquals(1024,m_app.m_img[1].m_bitmap.getWidth());
		// Under 400 virtual pixels high, the base becomes 800x600: one virtual pixel a device pixel.
		assertEquals(800.0f,bb_.g_rawscrw,0.0f);
		assertEquals(t_w,bb_.g_jscrw,0.01f);
		assertEquals(t_h,bb_.g_jscrh,0.01f);
		ShadowCanvas t_canvas=shadowOf(bb_graphics.g_Canvas);
		RectF t_clear=t_canvas.getDrawnRect(0).rect;
		assertEquals(new RectF(-1,-1,t_w+1,t_h+1),t_clear);
		assertTrue(t_canvas.getRectPaintHistoryCount()>1);
		// The helicopter's frames are cut at twice their size from the -hd sheet.
		assertTrue(t_canvas.getDescription().contains("height=64.0 and width=64.0 taken from Rect("));
	}
	@Test
	public void thePortraitSpinnerDrawsItsOvalsScaledToTheDevice()
	{
		p_Launch(100);
		assertTrue(m_app.m_J_Loader>0);
		ShadowCanvas t_canvas=shadowOf(bb_graphics.g_Canvas);
		assertTrue(t_canvas.getOvalPaintHistoryCount()>=23);
		// The yellow sun: centred on the screen, a radius of 0.3 of the shorter virtual side.
		RectF t_sun=t_canvas.getDrawnOval(11).oval;
		float t_r=bb_.g_jscrw*0.3f*m_app.m_scaleX;
		assertEquals(bb_graphics.g_DeviceWidth()/2.0f,t_sun.centerX(),1.0f);
		assertEquals(t_r,t_sun.width()/2.0f,1.0f);
	}
}
