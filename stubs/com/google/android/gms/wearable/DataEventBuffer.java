// Stand-in for Google Play services' com.google.android.gms.wearable.DataEventBuffer: the data
// events of one onDataChanged call. With no watch to send them, whoever plays the other side
// builds the buffer from a list.
package com.google.android.gms.wearable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataEventBuffer implements Iterable<DataEvent> {

    private final List<DataEvent> mEvents;

    public DataEventBuffer(List<DataEvent> events) {
        mEvents = new ArrayList<>(events);
    }

    @Override
    public Iterator<DataEvent> iterator() {
        return mEvents.iterator();
    }
}
