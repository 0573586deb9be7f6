// Stand-in for Flutter's embedding (the Flutter engine is a host, not rebuilt here): an Activity
// that makes a FlutterEngine when created and hands it to configureFlutterEngine. No Dart runs; a
// caller plays the Dart side through the engine's BinaryMessenger.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterActivity extends Activity {
  private FlutterEngine flutterEngine;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    flutterEngine = new FlutterEngine(this);
    configureFlutterEngine(flutterEngine);
  }

  public void configureFlutterEngine(FlutterEngine flutterEngine) {
  }

  public FlutterEngine getFlutterEngine() {
    return flutterEngine;
  }

  public Context getContext() {
    return this;
  }
}
