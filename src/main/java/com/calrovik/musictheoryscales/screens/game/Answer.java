/*
 * Parcelable record of one answered quiz question: the question title, its prompt detail, the
 * correct answer and the answer the user picked. QuizPresenter fills one for each wrong answer,
 * and Score carries the list of them through a Parcel.
 */
package com.calrovik.musictheoryscales.screens.game;

import android.os.Parcel;
import android.os.Parcelable;

public class Answer implements Parcelable {

    /**
     * Fields start as empty strings, so an Answer whose correct answer is never set reports not
     * correct.
     */
    private String question = "";
    private String detail = "";
    private String correctAnswer = "";
    private String selectedAnswer = "";

    public Answer() {
    }

    /**
     * Reads the four strings in the same order writeToParcel writes them; changing one order
     * without the other would mix up the fields.
     */
    private Answer(Parcel in) {
        question = in.readString();
        detail = in.readString();
        correctAnswer = in.readString();
        selectedAnswer = in.readString();
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }


    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDetail() {
        return detail;
    }

    public String getQuestion() {
        return question;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public boolean isCorrect() {
        // The length check keeps an empty correct answer from counting as correct; for example,
        // two blank strings give false.
        return getCorrectAnswer().equals(getSelectedAnswer()) && getCorrectAnswer().length() > 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(question);
        dest.writeString(detail);
        dest.writeString(correctAnswer);
        dest.writeString(selectedAnswer);
    }

    public static final Creator<Answer> CREATOR = new Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel in) {
            return new Answer(in);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };


}
