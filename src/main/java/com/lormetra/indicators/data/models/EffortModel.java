/*
 * Holds one effort entry entirely as text, set and read through plain accessors with no parsing or
 * checks.
 */
package com.lormetra.indicators.data.models;

/**
 * Model based on the input schema for the effort api
 */
public class EffortModel {
     /**
      * The fields are package-private, capitalized and unannotated, so a serializer that uses
      * field names, as Gson does by default, writes the keys Hours, Minutes and so on exactly as
      * spelled here.
      */
     String Hours;
     String Minutes;
     String StartTime;
     String EndTime;
     /**
      * Kept as the string it was given; unlike Effort, nothing here parses it into a Date.
      */
     String CompletedDate;
     String CommentText;

    public String getHours() {
        return Hours;
    }

    public void setHours(String hours) {
        Hours = hours;
    }

    public String getMinutes() {
        return Minutes;
    }

    public void setMinutes(String minutes) {
        Minutes = minutes;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getCompletedDate() {
        return CompletedDate;
    }

    public void setCompletedDate(String completedDate) {
        CompletedDate = completedDate;
    }

    public String getCommentText() {
        return CommentText;
    }

    public void setCommentText(String commentText) {
        CommentText = commentText;
    }
}
