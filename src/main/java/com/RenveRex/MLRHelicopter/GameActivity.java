/*
 * Runs the game on Android: onCreate sets bb_app.g_Context, shows a GameView and calls bb_.g_Main.
 * The view's first size change calls the app's OnCreate and starts a tick loop on the main
 * Handler. Each tick runs OnUpdate, closes the tick's input with bb_input.g_EndUpdate, renders
 * OnRender onto a fresh Canvas over the view's Bitmap, and invalidates the view so onDraw copies
 * that frame to the screen. Touch, key, gamepad motion and accelerometer callbacks write into
 * bb_input between ticks; onPause stops the loop and suspends the app, and onResume resumes it and
 * restarts the loop. A bb_std_lang.c_Error thrown from the app stops the loop and finishes the
 * activity.
 */
package com.RenveRex.MLRHelicopter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

// The start: hosts the game's view, ticks p_OnUpdate and p_OnRender at the update rate, and turns
// Android's events into the state bb_input holds.
public class GameActivity extends Activity implements SensorEventListener
{
	GameView m_view;
	boolean m_created=false;
	boolean m_paused=false;
	/**
	 * The Handler is on the main looper, so ticks run on the same thread as the input and
	 * lifecycle callbacks and never overlap them.
	 */
	Handler m_handler=new Handler(Looper.getMainLooper());
	Runnable m_tick=new Runnable(){
		public void run(){
			if(p_Frame()){
				// The next tick is posted only after a frame that succeeded; with integer division
				// an update rate of 60 gives a 16 ms delay. After an error p_Frame returns false
				// and the loop ends here.
				m_handler.postDelayed(this,1000/bb_app.g_UpdateRate);
			}
		}
	};

	// The game's own view: it shows the frame Bitmap that each tick renders.
	class GameView extends View
	{
		Bitmap m_frame;
		GameView(Context t_context)
		{
			super(t_context);
			setFocusable(true);
		}
		@Override
		protected void onSizeChanged(int t_w,int t_h,int t_oldw,int t_oldh)
		{
			bb_graphics.g_Width=t_w;
			bb_graphics.g_Height=t_h;
			// A new bitmap is made at each size change and the old frame is dropped; the next
			// tick's Canvas wraps the new one.
			m_frame=Bitmap.createBitmap(t_w,t_h,Bitmap.Config.ARGB_8888);
			// The app is created only once, after g_Width and g_Height hold the real size; later
			// size changes only resize the frame.
			if(!m_created){
				m_created=true;
				if(p_Run(()->c_App.g_app.p_OnCreate())){
					p_Start();
				}
			}
		}
		@Override
		protected void onDraw(Canvas t_canvas)
		{
			if(m_frame!=null){
				t_canvas.drawBitmap(m_frame,0,0,null);
			}
		}
		@Override
		public boolean onTouchEvent(MotionEvent t_event)
		{
			int t_action=t_event.getActionMasked();
			for(int t_i=0;t_i<t_event.getPointerCount();t_i++){
				int t_id=t_event.getPointerId(t_i);
				// Only pointer ids 0 to 9 reach bb_input; events for higher ids are dropped.
				if(t_id<10){
					// ACTION_POINTER_UP lifts just the pointer at the action index and keeps the
					// event's other pointers down. For example, with two fingers and the second
					// lifted, index 0 keeps reporting down at its position.
					boolean t_up=t_action==MotionEvent.ACTION_UP || t_action==MotionEvent.ACTION_CANCEL || (t_action==MotionEvent.ACTION_POINTER_UP && t_i==t_event.getActionIndex());
					bb_input.g_SetTouch(t_id,!t_up,t_event.getX(t_i),t_event.getY(t_i));
				}
			}
			// Returning true for ACTION_DOWN is what makes Android send the rest of the gesture to
			// this view.
			return true;
		}
	}

	@Override
	protected void onCreate(Bundle t_state)
	{
		super.onCreate(t_state);
		bb_app.g_Context=this;
		m_view=new GameView(this);
		setContentView(m_view);
		bb_.g_Main();
	}
	// Calls into the app; an error from bb_std_lang.error ends the activity.
	boolean p_Run(Runnable t_call)
	{
		try{
			t_call.run();
		}catch(bb_std_lang.c_Error t_error){
			// The loop is stopped before finish so that no further tick runs into the failed app.
			p_Stop();
			finish();
			return false;
		}
		return true;
	}
	// One tick: update, then render onto the frame the view shows.
	boolean p_Frame()
	{
		return p_Run(()->{
			c_App.g_app.p_OnUpdate();
			// Closing the input after OnUpdate means each update sees everything gathered since
			// the previous tick.
			bb_input.g_EndUpdate();
			// A new Canvas is made each frame over the current m_frame, so a resize between ticks
			// is picked up.
			bb_graphics.g_Canvas=new Canvas(m_view.m_frame);
			c_App.g_app.p_OnRender();
			m_view.invalidate();
		});
	}
	void p_Start()
	{
		// Clearing first keeps a single loop even if p_Start is called while a tick is already
		// posted.
		m_handler.removeCallbacks(m_tick);
		m_handler.postDelayed(m_tick,1000/bb_app.g_UpdateRate);
	}
	void p_Stop()
	{
		m_handler.removeCallbacks(m_tick);
	}
	@Override
	protected void onPause()
	{
		super.onPause();
		SensorManager t_sensors=(SensorManager)getSystemService(Context.SENSOR_SERVICE);
		// The listener is unregistered on every pause, whether or not onResume registered it.
		t_sensors.unregisterListener(this);
		// Before the app exists there is nothing to suspend. m_paused records the suspend so that
		// onResume knows to resume.
		if(m_created){
			m_paused=true;
			p_Stop();
			p_Run(()->c_App.g_app.p_OnSuspend());
		}
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		if(bb_.g_AccelerometerControls==1){
			SensorManager t_sensors=(SensorManager)getSystemService(Context.SENSOR_SERVICE);
			t_sensors.registerListener(this,t_sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_GAME);
		}
		// The first onResume at launch finds m_paused false, because the loop starts from
		// onSizeChanged instead.
		if(m_paused){
			m_paused=false;
			if(p_Run(()->c_App.g_app.p_OnResume())){
				p_Start();
			}
		}
	}
	@Override
	protected void onDestroy()
	{
		p_Stop();
		super.onDestroy();
	}
	public void onSensorChanged(SensorEvent t_event)
	{
		// Dividing by standard gravity gives g units: a reading of 4.9 on x becomes about 0.5. The
		// z value is not used.
		bb_input.g_AccelXs=t_event.values[0]/SensorManager.GRAVITY_EARTH;
		bb_input.g_AccelYs=t_event.values[1]/SensorManager.GRAVITY_EARTH;
	}
	public void onAccuracyChanged(Sensor t_sensor,int t_accuracy)
	{
	}
	// The left stick of a gamepad, down is positive; a d-pad sent as hat axes holds buttons 8..11.
	@Override
	public boolean onGenericMotionEvent(MotionEvent t_event)
	{
		if(t_event.isFromSource(InputDevice.SOURCE_JOYSTICK) && t_event.getActionMasked()==MotionEvent.ACTION_MOVE){
			bb_input.g_StickX=t_event.getAxisValue(MotionEvent.AXIS_X);
			bb_input.g_StickY=t_event.getAxisValue(MotionEvent.AXIS_Y);
			float t_hatX=t_event.getAxisValue(MotionEvent.AXIS_HAT_X);
			float t_hatY=t_event.getAxisValue(MotionEvent.AXIS_HAT_Y);
			// The threshold is 0.5 on each hat axis. Every event sets all four buttons, so a hat
			// back at 0 releases them all.
			bb_input.g_SetJoy(8,t_hatX<-0.5f);
			bb_input.g_SetJoy(9,t_hatY<-0.5f);
			bb_input.g_SetJoy(10,t_hatX>0.5f);
			bb_input.g_SetJoy(11,t_hatY>0.5f);
			return true;
		}
		return super.onGenericMotionEvent(t_event);
	}
	@Override
	public boolean onKeyDown(int t_code,KeyEvent t_event)
	{
		if(p_Key(t_event,true)){
			// Only keys that p_Key maps type a character; getUnicodeChar gives 0 for a key that
			// has none.
			bb_input.g_PutChar(t_event.getUnicodeChar());
			return true;
		}
		return super.onKeyDown(t_code,t_event);
	}
	@Override
	public boolean onKeyUp(int t_code,KeyEvent t_event)
	{
		return p_Key(t_event,false) || super.onKeyUp(t_code,t_event);
	}
	// Gamepad buttons and a gamepad's d-pad go to port 0; the rest to the game's key codes.
	boolean p_Key(KeyEvent t_event,boolean t_down)
	{
		int t_code=t_event.getKeyCode();
		// Face buttons, shoulders, select and start map to 0 to 7 and menu maps to 14 from any
		// source. D-pad keys count as joy buttons only when they come from a gamepad.
		int t_joy=-1;
		if(t_code==KeyEvent.KEYCODE_BUTTON_A) t_joy=0;
		if(t_code==KeyEvent.KEYCODE_BUTTON_B) t_joy=1;
		if(t_code==KeyEvent.KEYCODE_BUTTON_X) t_joy=2;
		if(t_code==KeyEvent.KEYCODE_BUTTON_Y) t_joy=3;
		if(t_code==KeyEvent.KEYCODE_BUTTON_L1) t_joy=4;
		if(t_code==KeyEvent.KEYCODE_BUTTON_R1) t_joy=5;
		if(t_code==KeyEvent.KEYCODE_BUTTON_SELECT) t_joy=6;
		if(t_code==KeyEvent.KEYCODE_BUTTON_START) t_joy=7;
		if(t_code==KeyEvent.KEYCODE_MENU) t_joy=14;
		if(t_event.isFromSource(InputDevice.SOURCE_GAMEPAD)){
			if(t_code==KeyEvent.KEYCODE_DPAD_LEFT) t_joy=8;
			if(t_code==KeyEvent.KEYCODE_DPAD_UP) t_joy=9;
			if(t_code==KeyEvent.KEYCODE_DPAD_RIGHT) t_joy=10;
			if(t_code==KeyEvent.KEYCODE_DPAD_DOWN) t_joy=11;
		}
		// A joy mapping wins, so a gamepad's d-pad never also sets the arrow key codes.
		if(t_joy>-1){
			bb_input.g_SetJoy(t_joy,t_down);
			return true;
		}
		int t_key=-1;
		// Letter and function key codes run in order, so the offset carries over: KEYCODE_C, two
		// after KEYCODE_A, becomes 67, and F3 becomes 114.
		if(t_code>=KeyEvent.KEYCODE_A && t_code<=KeyEvent.KEYCODE_Z) t_key=65+t_code-KeyEvent.KEYCODE_A;
		if(t_code>=KeyEvent.KEYCODE_F1 && t_code<=KeyEvent.KEYCODE_F12) t_key=112+t_code-KeyEvent.KEYCODE_F1;
		if(t_code==KeyEvent.KEYCODE_DPAD_LEFT) t_key=37;
		if(t_code==KeyEvent.KEYCODE_DPAD_UP) t_key=38;
		if(t_code==KeyEvent.KEYCODE_DPAD_RIGHT) t_key=39;
		if(t_code==KeyEvent.KEYCODE_DPAD_DOWN) t_key=40;
		if(t_code==KeyEvent.KEYCODE_SPACE) t_key=32;
		if(t_code==KeyEvent.KEYCODE_ENTER) t_key=13;
		if(t_code==KeyEvent.KEYCODE_ESCAPE) t_key=27;
		if(t_code==KeyEvent.KEYCODE_GRAVE) t_key=192;
		if(t_code==KeyEvent.KEYCODE_FORWARD_DEL) t_key=46;
		if(t_code==KeyEvent.KEYCODE_DEL) t_key=8;
		if(t_code==KeyEvent.KEYCODE_SHIFT_LEFT || t_code==KeyEvent.KEYCODE_SHIFT_RIGHT) t_key=16;
		if(t_code==KeyEvent.KEYCODE_CTRL_LEFT || t_code==KeyEvent.KEYCODE_CTRL_RIGHT) t_key=17;
		// The back key is the game's to read: it quits through bb_std_lang.error itself.
		if(t_code==KeyEvent.KEYCODE_BACK) t_key=416;
		// Keys with no mapping return false, so the callers hand them to Activity's default
		// handling.
		if(t_key>-1){
			bb_input.g_SetKey(t_key,t_down);
			return true;
		}
		return false;
	}
}
