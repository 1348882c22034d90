/*
 * Immutable pair of correct and total answer counts that can be written to and read from a Parcel.
 */
package com.calrovik.musictheoryscales.screens.game;

import android.os.Parcel;
import android.os.Parcelable;

public class Tally implements Parcelable
{
    private final int correct;
    private final int total;

    public Tally(int correct, int total)
    {
        this.correct = correct;
        this.total = total;
    }

    /**
     * Reads correct and then total, matching writeToParcel; swapping either order would swap the
     * two counts.
     */
    private Tally(Parcel in)
    {
        correct = in.readInt();
        total = in.readInt();
    }

    public int getCorrect()
    {
        return correct;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    public int getTotal()
    {
        return total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(correct);
        dest.writeInt(total);
    }

    public static final Parcelable.Creator<Tally> CREATOR = new Parcelable.Creator<Tally>()
    {
        @Override
        public Tally createFromParcel(Parcel in)
        {
            return new Tally(in);
        }

        @Override
        public Tally[] newArray(int size)
        {
            return new Tally[size];
        }
    };
}
