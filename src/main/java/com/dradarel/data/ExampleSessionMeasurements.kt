package com.dradarel.data

import com.dradarel.data.network.Measurement
import com.dradarel.data.network.PitchChart
import com.dradarel.data.network.Session
import com.dradarel.data.network.UnitValuePair

/**
 * The default for measurement reads the session parameter, so session must stay declared before
 * measurement, or the default no longer compiles. A caller who passes only a custom session also
 * gets it inside the default measurement.
 */
class ExampleSessionMeasurements (
  val session: Session = Session(
    label = "example",
    timestamp = "example",
  ),
  val measurement: Measurement = Measurement(
    session = session,
  ),
  val measurements: List<Measurement> = listOf(
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 1,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.0F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 1,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.0F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 1,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.0F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 1,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.0F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 3,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.1F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 3,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.1F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 3,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.1F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 3,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.1F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.1F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.1F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.2F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.2F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.2F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.2F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.2F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.2F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.3F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.3F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.4F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 104.1F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 74.7F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 74.7F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 74.8F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 7,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 74.8F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 7,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 74.8F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 7,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 74.9F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 7,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 74.9F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 7,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 74.9F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 8,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 74.9F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 8,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 74.9F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 8,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 74.9F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 8,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 74.9F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 8,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 75.0F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 8,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 75.0F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 8,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 75.0F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 8,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 75.0F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 8,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 75.0F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 8,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 75.0F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 8,
        label = "FB",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 80.7F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 11,
        label = "FC",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 73.1F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 11,
        label = "FC",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 73.2F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 11,
        label = "FC",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 73.2F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 12,
        label = "FC",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 73.2F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 13,
        label = "FC",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 73.2F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 13,
        label = "FC",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 73.3F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 13,
        label = "FC",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 73.3F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.3F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FT",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 103.3F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 13,
        label = "FC",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 73.3F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 1,
        label = "FC",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 73.3F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 11,
        label = "FC",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 73.3F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 3,
        label = "FC",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 73.3F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 6,
        label = "FC",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 73.3F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 9,
        label = "FC",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 73.3F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 7,
        label = "FC",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 78.1F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 1,
        label = "SL",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 71.3F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 1,
        label = "SL",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 71.3F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 11,
        label = "SL",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 71.4F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 11,
        label = "SL",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 71.4F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 2,
        label = "SL",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 71.4F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 12,
        label = "SL",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 71.4F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 1,
        label = "SL",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 71.5F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 9,
        label = "SL",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 71.5F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 1,
        label = "SL",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 71.5F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 5,
        label = "SL",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 71.5F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 5,
        label = "SL",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 71.5F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 5,
        label = "SL",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 71.6F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 5,
        label = "SL",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 71.6F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 5,
        label = "SL",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 71.6F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 5,
        label = "SL",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 71.6F,
        unit = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      measurementId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        group = 5,
        label = "SL",
      ),
      speedUnitValuePair = UnitValuePair(
        value = 76.4F,
        unit = "MPH",
      ),
    )
  )
)
