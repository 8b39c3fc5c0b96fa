/*
 * Owns the portrait room's drawing surface. The constructor binds the surface view to a
 * PortDrawCallback renderer, init builds the layers that the callback reads, and pause and
 * clearAll tear that state down. The callback reads the package-private layer fields and the ready
 * flag directly on every frame.
 */
package com.dorraro.surface.port;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.CanvasSurfaceView;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;
import com.dorraro.message.MatchManager;
import com.dorraro.message.MessageCenter;
import com.dorraro.surface.RoomOverlay;
import com.dorraro.surface.RoomSurface;

public class PortSurface extends RoomSurface{

	public CanvasSurfaceView surfaceView;
	private PortDrawCallback frameCallback;
	private RoomActivity activity;
	public Canvas canvas;
	PortBackgroundLayer backgroundLayer;
	TableLayer tableLayer;
	TipLayer tipLayer;
	RoomOverlay roomLayer;
	SeatRenderer seatRenderer;
	private Bitmap cacheBitmap = null;
	boolean ready;

	public PortSurface(RoomActivity activity)
	{
		this.activity = activity;
		surfaceView = (CanvasSurfaceView)activity.findViewById(R.id.roomsurfaceview);
		frameCallback = new PortDrawCallback(this);
		surfaceView.setRenderer(frameCallback);
		// ready stays false until init, so the callback skips drawing while the layer fields are
		// still null.
		ready = false;
	}

	@Override
	public void pause()
	{
		surfaceView.stopDrawing();
		surfaceView.clearSurface();
		ready = false;
		// The null check covers a pause that arrives before init has created the table layer.
		if (null != tableLayer)
			tableLayer.onPause();
	}

	@Override
	public void clearAll(){
		setDrawEnabled(false);
		MessageCenter.getInstance().clearAll();
		ChatController.getInstance().clearAll();
		MatchManager.getInstance().clearAll();
		LanveriaApp.getInstance().stopRoomManager();
	}

	@Override
	public void init()
	{
		seatRenderer = new SeatRenderer();
		backgroundLayer = new PortBackgroundLayer();
		tableLayer = new TableLayer();
		tableLayer.init();
		tipLayer = new TipLayer(activity);
		roomLayer = new RoomOverlay();
		ChatController.getInstance().init();
		surfaceView.setVisibility(View.VISIBLE);
		// Set last, after every layer exists, because the callback starts drawing as soon as it
		// sees true.
		ready = true;
	}

	public void createCacheBitmap(Canvas canvas){
		// Each call allocates a new view-sized ARGB_4444 bitmap and makes the given canvas draw
		// into it.
		cacheBitmap = Bitmap.createBitmap((int)surfaceView.getWidth(), (int)surfaceView.getHeight(), Bitmap.Config.ARGB_4444);
		canvas.setBitmap(cacheBitmap);
	}
}
