/*
 * Declares one method that injects an EditMeasurementBottomSheet's dependencies.
 */
package com.dradarel.home.ui;

public interface EditMeasurementBottomSheet_GeneratedInjector {
  void injectEditMeasurementBottomSheet(EditMeasurementBottomSheet editMeasurementBottomSheet);
}
