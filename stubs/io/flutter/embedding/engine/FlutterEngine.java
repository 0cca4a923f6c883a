/*
 * Stand-in for the Flutter engine, a host program that no registry here serves: just what
 * GreenpFlutter reaches, an engine whose Dart executor carries the method channels.
 */
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * Flutter's FlutterEngine has no constructor without arguments, since each one takes a Context;
 * this one takes none.
 */
public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
