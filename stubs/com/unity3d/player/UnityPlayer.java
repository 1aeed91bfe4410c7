/*
 * Stand-in for Unity's player view (the engine is not rebuilt): a plain view where the game would
 * draw, and UnitySendMessage, which logs each message under the tag "UnitySendMessage".
 */
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    /** Puts the view over the game. */
    public void addViewToPlayer(View view, boolean requestFocus) {
        addView(view);
        if (requestFocus) {
            view.requestFocus();
        }
    }

    /** Hands message to method of the game object gameObject in the game's scripts. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnitySendMessage", gameObject + "." + method + "(" + message + ")");
    }
}
