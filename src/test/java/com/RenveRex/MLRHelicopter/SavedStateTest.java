/*
 * Checks the saved state string in the "state" preferences. Values changed in one activity come
 * back in a new one, and a settings block with a wrong checksum loads the defaults while the score
 * table next to it still loads.
 */
package com.RenveRex.MLRHelicopter;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.KeyEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Settings, badges and score tables outlive the activity.
@RunWith(RobolectricTestRunner.class)
public class SavedStateTest extends GameTestBase
{
	@Test
	public void settingsAndScoresComeBackInANewActivity()
	{
		p_Start();
		for(int t_n=0;t_n<3;t_n++) p_Press(KeyEvent.KEYCODE_DPAD_DOWN);
		p_Press(KeyEvent.KEYCODE_ENTER);
		p_Idle(500);
		p_Press(KeyEvent.KEYCODE_DPAD_DOWN);
		p_Press(KeyEvent.KEYCODE_DPAD_DOWN);
		p_Press(KeyEvent.KEYCODE_ENTER);
		p_Press(KeyEvent.KEYCODE_ESCAPE);
		assertEquals(0,m_app.m_OptionsOn);
		m_app.m_High[10]=777;
		m_app.m_High[40]=55;
		// Destroys the activity; the new one started next reads the same preferences.
		m_controller.pause().stop().destroy();
		p_Start();
		assertEquals(1,m_app.m_Set[17]);
		assertEquals(777,m_app.m_High[10]);
		assertEquals(55,m_app.m_High[40]);
	}
	@Test
	public void aBlockWhoseChecksumFailsFallsBackToItsDefaults()
	{
		// Settings with the touch side swapped but a wrong sum; no badges; table 1 holds 777.
		StringBuilder t_state=new StringBuilder();
		// Fields 0 to 24 are the settings, with 5 and 17 set to 1, and the next field is their
		// sum. Then come 9 badge fields and three tables of 21 fields each, every table ending in
		// its own sum value.
		for(int t_n=0;t_n<=24;t_n++) t_state.append(t_n==5 || t_n==17 ? "1|" : "0|");
		t_state.append("23|");
		for(int t_n=0;t_n<=8;t_n++) t_state.append("0|");
		for(int t_g=0;t_g<=2;t_g++){
			t_state.append(t_g==1 ? "777|" : "0|");
			for(int t_n=1;t_n<=19;t_n++) t_state.append("0|");
			t_state.append(t_g==1 ? "3108|" : "0|");
		}
		RuntimeEnvironment.getApplication().getSharedPreferences("state",Context.MODE_PRIVATE).edit().putString("state",t_state.toString()).commit();
		p_Start();
		assertEquals(0,m_app.m_Set[17]);
		assertEquals(1,m_app.m_Set[5]);
		assertEquals(777,m_app.m_High[10]);
	}
}
