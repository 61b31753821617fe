package com.RenveRex.MLRHelicopter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The credits box.
@RunWith(RobolectricTestRunner.class)
public class CreditsTest extends GameTestBase
{
	// The characters the frame queued in the font, in order; spaces queue nothing.
	String p_QueuedText()
	{
		StringBuilder t_text=new StringBuilder();
		for(int t_n=0;t_n<m_app.m_sprtup;t_n+=15){
			if(m_app.m_sprt[t_n]==m_app.m_J_Font){
				t_text.append((char)(m_app.m_sprt[t_n+6]+32));
			}
		}
		return t_text.toString();
	}

	@Test
	public void theBoxScrollsTheCreditLinesAndATapClosesIt()
	{
		p_Start();
		p_Press(KeyEvent.KEYCODE_O);
		p_Idle(500);
		String t_text=p_QueuedText();
		assertTrue(t_text.contains(bb_.g_CreditText[0].replace(" ","")));
		assertTrue(t_text.contains(bb_.g_CreditText[2].replace(" ","")));
		// The device's size stands in one of the corner dials.
		assertTrue(t_text.contains(String.valueOf(bb_graphics.g_DeviceWidth())));
		p_Tap(bb_.g_jscrw/2,bb_.g_jscrh/2);
		assertEquals(0,m_app.m_CreditsOn);
	}
}
