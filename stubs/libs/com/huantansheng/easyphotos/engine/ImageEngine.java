// Stand-in for EasyPhotos (com.huantansheng.easyphotos), not served by any registry here: the stand-in
// shows no album grid, so the engine the app passes is only carried along.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
