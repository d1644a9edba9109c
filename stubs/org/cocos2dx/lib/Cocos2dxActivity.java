// Stand-in for the cocos2d-x engine's activity (the engine is a host, not rebuilt here).
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

public class Cocos2dxActivity extends Activity {

    public Cocos2dxGLSurfaceView onCreateView() {
        return new Cocos2dxGLSurfaceView(this);
    }

    /** Puts the engine's view under what the activity added before, such as Game's splash. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        content.addView(onCreateView(), 0, new ViewGroup.LayoutParams(-1, -1));
    }
}
