/*
 * Activity that enables edge-to-edge drawing and then sets a single shared composable lambda as
 * its whole content.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui;

import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ComposeWheelPickerActivity extends AppCompatActivity {
   public static final int $stable = 0;

   @Override
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      // Edge-to-edge is enabled before super.onCreate, so the window is set up before the base
      // activity runs.
      EdgeToEdge.enable(this);
      super.onCreate(savedInstanceState);
      ComponentActivityKt.setContent(this, null, ComposableSingletonsComposeWheelPickerActivityKt.INSTANCE.getLambda1());
   }
}
