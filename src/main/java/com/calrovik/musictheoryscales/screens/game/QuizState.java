/*
 * Read-only view of a quiz outcome: score text, finished flag and answer list.
 */
package com.calrovik.musictheoryscales.screens.game;

import java.util.ArrayList;

public interface QuizState {

    String getScoreText();

    boolean isFinished();

    ArrayList<Answer> getAnswers();


}
