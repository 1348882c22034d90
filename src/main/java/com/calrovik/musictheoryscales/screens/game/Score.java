/*
 * Running quiz score that holds counts of correct and answered questions, the recorded answers,
 * and whether the quiz finished. It is Parcelable, so it can be passed between screens in an
 * intent.
 */
package com.calrovik.musictheoryscales.screens.game;

import android.os.Parcel;
import android.os.Parcelable;

import app.music.api.NumberUtils;

import java.util.ArrayList;

public class Score implements Parcelable, QuizState {
    private int correctCount = 0;
    private int answeredCount = 0;
    private ArrayList<Answer> answers = new ArrayList<>();
    private boolean finished = false;

    public Score() {

    }

    /**
     * Fields are read in the order writeToParcel writes them, with the boolean stored as one byte.
     */
    private Score(Parcel in) {
        finished = in.readByte() != 0;
        correctCount = in.readInt();
        answeredCount = in.readInt();
        answers = new ArrayList<>();
        in.readTypedList(answers, Answer.CREATOR);
    }

    /**
     * Counts a wrong answer: answeredCount rises but correctCount does not, so 2 correct answers
     * and 1 stored answer give 2 of 3.
     */
    public void addAnswer(Answer answer) {
        answeredCount++;
        answers.add(answer);
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    @Override
    public String getScoreText() {
        return NumberUtils.percentageString(correctCount, answeredCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean isFinished() {
        return finished;
    }

    @Override
    public ArrayList<Answer> getAnswers() {
        return answers;
    }

    /**
     * A correct answer raises both counts without adding anything to the answer list.
     */
    public void recordCorrect() {
        correctCount++;
        answeredCount++;
    }

    /**
     * Returns a new snapshot, so later answers do not change a Tally already handed out.
     */
    public Tally getTally() {
        return new Tally(correctCount, answeredCount);
    }

    public int getAnsweredCount() {
        return answeredCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (finished ? 1 : 0));
        dest.writeInt(correctCount);
        dest.writeInt(answeredCount);
        dest.writeTypedList(answers);
    }

    public static final Parcelable.Creator<Score> CREATOR = new Parcelable.Creator<Score>() {
        @Override
        public Score createFromParcel(Parcel in) {
            return new Score(in);
        }

        @Override
        public Score[] newArray(int size) {
            return new Score[size];
        }
    };

}
