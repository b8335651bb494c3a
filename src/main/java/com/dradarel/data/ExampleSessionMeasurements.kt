/*
 * Supplies fixed sample data for a pitching session: one Session with placeholder strings, one
 * Measurement built around that session, and a long list of per-pitch Measurement records.
 * Everything comes from constructor default values, so `ExampleSessionMeasurements()` with no
 * arguments yields the whole set, and any single piece can be swapped by passing that argument
 * alone. Each list entry pairs a PitchChart (integer zone plus type code FT, FB, FC or SL) with a
 * UnitValuePair speed in MPH. The entries are mostly grouped by type, but not strictly: two FT
 * entries at 103.3 sit between FC entries.
 */
package com.dradarel.data

import com.dradarel.data.network.Measurement
import com.dradarel.data.network.PitchChart
import com.dradarel.data.network.Session
import com.dradarel.data.network.UnitValuePair

/**
 * The `measurement` default reads the earlier `session` parameter, which Kotlin allows because
 * defaults are evaluated in declaration order. A caller who passes only a custom session therefore
 * gets a Measurement wrapping that custom session. The `measurements` list does not read
 * `session`: every entry hard-codes sessionId "example" and one shared activityId string, so
 * overriding `session` leaves the list unchanged. Within a run of one type, speeds mostly rise in
 * 0.1 steps and then end on a single higher value. For example, the first FB run climbs from 74.7
 * to 75.0 and ends at 80.7, and the SL run ends at 76.4.
 */
class ExampleSessionMeasurements (
  val session: Session = Session(
    activityId = "example",
    title = "example",
    startDate = "example",
    userId = "example",
  ),
  val measurement: Measurement = Measurement(
    session = session,
  ),
  val measurements: List<Measurement> = listOf(
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 1,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.0F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 1,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.0F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 1,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.0F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 1,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.0F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 3,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.1F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 3,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.1F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 3,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.1F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 3,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.1F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.1F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.1F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.2F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.2F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.2F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.2F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.2F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.2F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.3F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.3F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.4F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 104.1F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 74.7F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 74.7F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 74.8F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 7,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 74.8F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 7,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 74.8F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 7,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 74.9F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 7,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 74.9F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 7,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 74.9F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 8,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 74.9F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 8,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 74.9F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 8,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 74.9F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 8,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 74.9F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 8,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 75.0F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 8,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 75.0F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 8,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 75.0F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 8,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 75.0F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 8,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 75.0F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 8,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 75.0F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 8,
        type = "FB",
      ),
      measurement = UnitValuePair(
        value = 80.7F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 11,
        type = "FC",
      ),
      measurement = UnitValuePair(
        value = 73.1F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 11,
        type = "FC",
      ),
      measurement = UnitValuePair(
        value = 73.2F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 11,
        type = "FC",
      ),
      measurement = UnitValuePair(
        value = 73.2F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 12,
        type = "FC",
      ),
      measurement = UnitValuePair(
        value = 73.2F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 13,
        type = "FC",
      ),
      measurement = UnitValuePair(
        value = 73.2F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 13,
        type = "FC",
      ),
      measurement = UnitValuePair(
        value = 73.3F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 13,
        type = "FC",
      ),
      measurement = UnitValuePair(
        value = 73.3F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.3F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FT",
      ),
      measurement = UnitValuePair(
        value = 103.3F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 13,
        type = "FC",
      ),
      measurement = UnitValuePair(
        value = 73.3F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 1,
        type = "FC",
      ),
      measurement = UnitValuePair(
        value = 73.3F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 11,
        type = "FC",
      ),
      measurement = UnitValuePair(
        value = 73.3F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 3,
        type = "FC",
      ),
      measurement = UnitValuePair(
        value = 73.3F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 6,
        type = "FC",
      ),
      measurement = UnitValuePair(
        value = 73.3F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 9,
        type = "FC",
      ),
      measurement = UnitValuePair(
        value = 73.3F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 7,
        type = "FC",
      ),
      measurement = UnitValuePair(
        value = 78.1F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 1,
        type = "SL",
      ),
      measurement = UnitValuePair(
        value = 71.3F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 1,
        type = "SL",
      ),
      measurement = UnitValuePair(
        value = 71.3F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 11,
        type = "SL",
      ),
      measurement = UnitValuePair(
        value = 71.4F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 11,
        type = "SL",
      ),
      measurement = UnitValuePair(
        value = 71.4F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 2,
        type = "SL",
      ),
      measurement = UnitValuePair(
        value = 71.4F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 12,
        type = "SL",
      ),
      measurement = UnitValuePair(
        value = 71.4F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 1,
        type = "SL",
      ),
      measurement = UnitValuePair(
        value = 71.5F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 9,
        type = "SL",
      ),
      measurement = UnitValuePair(
        value = 71.5F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 1,
        type = "SL",
      ),
      measurement = UnitValuePair(
        value = 71.5F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 5,
        type = "SL",
      ),
      measurement = UnitValuePair(
        value = 71.5F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 5,
        type = "SL",
      ),
      measurement = UnitValuePair(
        value = 71.5F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 5,
        type = "SL",
      ),
      measurement = UnitValuePair(
        value = 71.6F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 5,
        type = "SL",
      ),
      measurement = UnitValuePair(
        value = 71.6F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 5,
        type = "SL",
      ),
      measurement = UnitValuePair(
        value = 71.6F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 5,
        type = "SL",
      ),
      measurement = UnitValuePair(
        value = 71.6F,
        units = "MPH",
      ),
    ),
    Measurement(
      sessionId = "example",
      activityId = "e49b6dcd-503c-4800-ac20-1b46e691d7c3",
      pitchChart = PitchChart(
        zone = 5,
        type = "SL",
      ),
      measurement = UnitValuePair(
        value = 76.4F,
        units = "MPH",
      ),
    )
  )
)
