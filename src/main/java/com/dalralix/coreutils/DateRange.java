/*
 * Holds a start and end Date that the constructor checks so both are non-null and the end is not
 * before the start. Every query (emptiness, membership, midpoint, equality, hashing) reads only
 * these two fields.
 */
package com.dalralix.coreutils;

import java.util.Date;

public class DateRange {
    private Date mEndDate;
    private Date mStartDate;

    public DateRange(Date startDate, Date endDate) {
        // A start equal to the end is accepted and gives a range that isEmpty reports as empty.
        if (startDate == null || endDate == null || endDate.before(startDate)) {
            throw new RuntimeException();
        }
        this.mStartDate = startDate;
        this.mEndDate = endDate;
    }

    public Date getStartDate() {
        return this.mStartDate;
    }

    public Date getEndDate() {
        return this.mEndDate;
    }

    public boolean isEmpty() {
        return this.mStartDate.equals(this.mEndDate);
    }

    /**
     * Half-open test: the start is included and the end excluded, so a range whose start equals
     * its end contains no date.
     */
    public boolean contains(Date date) {
        return !date.before(this.mStartDate) && date.before(this.mEndDate);
    }

    public Date getMiddleDate() {
        // Adds half the span to the start in double arithmetic and then truncates to long; for a
        // start of 1000 ms and an end of 1003 ms the result is 1001 ms.
        return new Date((long) (((double) this.mStartDate.getTime()) + (((double) (this.mEndDate.getTime() - this.mStartDate.getTime())) * 0.5d)));
    }

    @Override
    public String toString() {
        return "DateRange {\t StartDate: " + this.mStartDate.toString() + ",\t EndDate: " + this.mEndDate.toString() + "}";
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal ranges get equal hash codes.
        return getStartDate().hashCode() ^ getEndDate().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DateRange)) {
            return false;
        }
        DateRange dr = (DateRange) o;
        return getStartDate().equals(dr.getStartDate()) && getEndDate().equals(dr.getEndDate());
    }
}
