// Stand-in for Flutter's engine (a host, not rebuilt here): it only holds the DartExecutor whose
// messenger carries method channel calls.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
  private final DartExecutor dartExecutor = new DartExecutor();

  public FlutterEngine(Context context) {
  }

  public DartExecutor getDartExecutor() {
    return dartExecutor;
  }
}
