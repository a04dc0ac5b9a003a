/*
 * Field-less marker type; sending an instance is the whole message.
 */
package top.leve.datamap.service.events;

public class StopRecordingTrackEvent {
}
