/*
 * Landscape room surface that owns the panels drawn by LandRenderer. The activity constructor
 * binds the renderer to the room's CanvasSurfaceView but leaves ready false. init creates the
 * panels and sets ready, so init must run before anything is drawn. pause stops drawing, clears
 * the surface and resets ready. clearAll disables drawing and clears the shared message, chat and
 * match state.
 */
package com.dorraro.surface.land;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.lanveria.androidmarket.kakao.R;
import com.lanveria.common.LanveriaApp;
import com.lanveria.common.CanvasSurfaceView;
import com.dorraro.RoomActivity;
import com.dorraro.message.ChatController;
import com.dorraro.message.MatchManager;
import com.dorraro.message.MessageCenter;
import com.dorraro.surface.RoomOverlay;
import com.dorraro.surface.RoomSurface;

public class LandRoomSurface
        extends RoomSurface {

    private RoomActivity activity;
    private LandRenderer renderer;

    public CanvasSurfaceView surfaceView;

    /**
     * These package-private fields are read directly by LandRenderer on each frame.
     */
    LandPlayerPanel playerPanel;
    OverlayView hintPanel;
    SeatRenderer infoPanel;
    LandSurface chipPanel;
    RoomOverlay roomOverlay;

    boolean ready;
    private Bitmap surfaceBitmap = null;

    /**
     * Leaves the activity, surfaceView and renderer unset. Only the RoomActivity constructor wires
     * up a view.
     */
    public LandRoomSurface() {
        super();
    }

    public LandRoomSurface(RoomActivity roomActivity) {
        super();
        activity = roomActivity;
        surfaceView = (CanvasSurfaceView) activity.findViewById(R.id.roomsurfaceview);
        renderer = new LandRenderer(this);
        surfaceView.setRenderer(renderer);
        ready = false;
    }


    @Override
    public void pause() {
        surfaceView.stopDrawing();
        surfaceView.clearSurface();
        ready = false;
        // infoPanel is null when init has not run since construction.
        if (infoPanel != null)
            infoPanel.release();
    }

    @Override
    public void clearAll() {
        // Drawing is turned off first, so a frame that runs during the reset takes the early
        // return in LandRenderer.
        setDrawEnabled(false);
        MessageCenter.getInstance().clearAll();
        ChatController.getInstance().clearAll();
        MatchManager.getInstance().clearAll();
        LanveriaApp.getInstance().stopRoomManager();

    }


    @Override
    public void init() {
        playerPanel = new LandPlayerPanel();
        hintPanel = new OverlayView();
        infoPanel = new SeatRenderer();
        infoPanel.init();
        chipPanel = new LandSurface(activity);
        roomOverlay = new RoomOverlay();
        ChatController.getInstance().init();
        // ready is set last, after every panel exists, because LandRenderer dereferences the
        // panels as soon as it sees ready.
        ready = true;
    }

    public void prepareBitmap(Canvas canvas) {
        // Each call creates a new bitmap the size of the view and points the canvas at it,
        // replacing any earlier surfaceBitmap.
        surfaceBitmap = Bitmap.createBitmap(surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_4444);
        canvas.setBitmap(surfaceBitmap);
    }


}
