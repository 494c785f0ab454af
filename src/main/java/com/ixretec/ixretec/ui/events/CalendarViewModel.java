/*
 * Turns a stream of event queries into a list of calendar events mixed with month headers, wrapped
 * in a Resource. applyFilter stores the text query and pushes an EventsQuery into filterTrigger.
 * switchMap then asks the repository for events with the stored query and that EventsQuery, and
 * drops the previous source. Each emitted Resource is mapped by copying its status and error and
 * rebuilding its data through buildItemsWithMonthHeaders. refresh pushes the last query's range
 * and filter again with force set.
 */
package com.ixretec.ixretec.ui.events;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ixretec.ixretec.api.model.Event;
import com.ixretec.ixretec.api.utils.ContentComparable;
import com.ixretec.ixretec.mvp.Resource;

import items.HeaderItem;
import app.repository2.AccountRepository;
import app.repository2.EventRepository;

import dates.DateFormats;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.query.EventsQuery;

public class CalendarViewModel extends ViewModel
{
    private EventRepository repository;
    private AccountRepository calendarHelper;

    /**
     * Free-text query that the switchMap lambda reads when a new EventsQuery arrives; once set, it
     * only changes through a forced applyFilter.
     */
    private String query;
    /**
     * Each value set here starts a fresh repository load, and getValue also gives refresh the last
     * query applied.
     */
    private MutableLiveData<EventsQuery> filterTrigger;
    private LiveData<Resource<List<Event>>> events;
    private LiveData<Resource<List<ContentComparable>>> items;

    public CalendarViewModel(EventRepository repository, AccountRepository calendarHelper)
    {
        this.repository = repository;
        this.calendarHelper = calendarHelper;

        filterTrigger = new MutableLiveData<>();
        events = Transformations.switchMap(
                filterTrigger,
                eventsQuery -> repository.getEvents(query, eventsQuery)
        );

        // Status and error pass through unchanged and only the payload is rebuilt; a null payload
        // stays null, so loading or error states without data keep null data.
        items = Transformations.map(events, resource ->
        {
            ArrayList<ContentComparable> items = null;
            List<Event> data = resource.data;
            if (data != null)
            {
                items = buildItemsWithMonthHeaders(data);
            }

            if (resource.status == Resource.Status.SUCCESS)
            {
                return Resource.success(items);
            }
            else if (resource.status == Resource.Status.LOADING)
            {
                return Resource.loading(items);
            }
            else
            {
                return Resource.error(resource.error, items);
            }
        });
    }

    private ArrayList<ContentComparable> buildItemsWithMonthHeaders(List<Event> data)
    {
        ArrayList<ContentComparable> items = new ArrayList<>();
        // Reverses the given list in place, so both this walk and the resource's own list see the
        // events in the opposite order from the repository.
        Collections.reverse(data);

        Calendar tmp1 = Calendar.getInstance();
        // Months are keyed as year*12 plus the zero-based month, so adjacent months differ by one
        // across a year end: December of year Y is Y*12+11 and the next January is Y*12+12.
        // Starting from the current month means events in this month get no header before them.
        int currentMonthYear = tmp1.get(Calendar.YEAR) * 12 + tmp1.get(Calendar.MONTH);
        Calendar tmp2 = Calendar.getInstance();
        for (Event eachEvent : data)
        {
            tmp2.setTime(DateFormats.parseDate(eachEvent.getDate()));
            // A header is added only when the key differs from the previous one: if the current
            // key is 5 and the events have keys 5, 6, 6, 5, the output is event, header, event,
            // event, header, event.
            if (currentMonthYear == (tmp2.get(Calendar.YEAR) * 12 + tmp2.get(Calendar.MONTH)))
            {
                items.add(eachEvent);
            }
            else
            {
                currentMonthYear = tmp2.get(Calendar.YEAR) * 12 + tmp2.get(Calendar.MONTH);
                items.add(new HeaderItem(
                        DateFormats.formatter("MMMM yyyy").format(tmp2.getTime())
                ));
                items.add(eachEvent);
            }
        }
        return items;
    }

    public LiveData<Resource<List<ContentComparable>>> getItems()
    {
        return items;
    }

    public void applyFilter(String query, EventsQuery calendarEventsFilter)
    {
        // Because of short-circuit evaluation, calendarEventsFilter is only read once a query is
        // stored. The first call always goes through, and a null query keeps later calls open as
        // well.
        if (this.query != null && !calendarEventsFilter.force)
        {
            /* The event agenda has been instantiated with a query already, this can only be overriden if force == true */
            return;
        }
        // Assigned before setValue because the switchMap lambda reads this field when the new
        // value arrives.
        this.query = query;

        filterTrigger.setValue(calendarEventsFilter);
    }

    public void refresh()
    {
        // Copies range and filter from the last applied query and sets force. It reads
        // filterTrigger's current value, so applyFilter must have been called at least once
        // before.
        EventsQuery refreshCalendarEventsFilter = new EventsQuery();
        EventsQuery lastCalendarEventsFilter = filterTrigger.getValue();

        refreshCalendarEventsFilter.range = lastCalendarEventsFilter.range;
        refreshCalendarEventsFilter.filter = lastCalendarEventsFilter.filter;
        refreshCalendarEventsFilter.force = true;

        filterTrigger.setValue(refreshCalendarEventsFilter);
    }
}
