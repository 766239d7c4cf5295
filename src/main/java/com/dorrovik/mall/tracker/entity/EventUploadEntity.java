/*
 * Mutable holder for one tracking record, filled through setters and turned into a JSON request
 * body by TrackerHttpMethods.eventReport. The record nests one Section, which carries an Info and
 * an Event, so a full click record needs all three built and attached before it is sent. Nothing
 * validates the values: numbers that are never set stay 0 and objects that are never set stay
 * null.
 */
package com.dorrovik.mall.tracker.entity;

/**
 * One tracking record: a page view (reportType 2) or a click event (reportType 1) with the
 * section and item it happened on.
 */
public class EventUploadEntity {

    /**
     * Only the two values named in the class comment have a meaning here; the setter accepts any
     * int.
     */
    private int reportType;
    private int pageId;
    private long timestamp;
    private long userId;
    /**
     * Null until setSection is called; the setter stores the caller's object itself, so later
     * changes to that Section show up in this record.
     */
    private Section section;

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public Section getSection() {
        return section;
    }

    public void setSection(Section section) {
        this.section = section;
    }

    /**
     * The page section of the event.
     */
    public static class Section {

        private int sectionId;
        private String sectionName;
        /**
         * Null until setInfo is called.
         */
        private Info info;
        /**
         * Null until setEvent is called, so a Section without one carries no event id at all.
         */
        private Event event;

        public int getSectionId() {
            return sectionId;
        }

        public void setSectionId(int sectionId) {
            this.sectionId = sectionId;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public Info getInfo() {
            return info;
        }

        public void setInfo(Info info) {
            this.info = info;
        }

        public Event getEvent() {
            return event;
        }

        public void setEvent(Event event) {
            this.event = event;
        }
    }

    /**
     * The item clicked inside the section.
     */
    public static class Info {

        private long infoId;
        private String infoName;
        private int infoSort;

        public long getInfoId() {
            return infoId;
        }

        public void setInfoId(long infoId) {
            this.infoId = infoId;
        }

        public String getInfoName() {
            return infoName;
        }

        public void setInfoName(String infoName) {
            this.infoName = infoName;
        }

        public int getInfoSort() {
            return infoSort;
        }

        public void setInfoSort(int infoSort) {
            this.infoSort = infoSort;
        }
    }

    /**
     * The event kind.
     */
    public static class Event {

        /**
         * Defaults to 0 when setEventId is never called.
         */
        private int eventId;

        public int getEventId() {
            return eventId;
        }

        public void setEventId(int eventId) {
            this.eventId = eventId;
        }
    }
}
