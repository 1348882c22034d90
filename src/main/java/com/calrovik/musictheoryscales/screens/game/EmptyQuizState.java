/*
 * Placeholder QuizState with an unknown score text, never finished, and an always-empty answer
 * list.
 */
package com.calrovik.musictheoryscales.screens.game;

import java.util.ArrayList;

public class EmptyQuizState implements QuizState {

    private final ArrayList<Answer> answers = new ArrayList<>();

    @Override
    public String getScoreText() {
        return "Unknown";
    }

    @Override
    public boolean isFinished() {
        return false;
    }

    @Override
    public ArrayList<Answer> getAnswers() {
        return answers;
    }
}
