/*
 * Callbacks that QuizPresenter uses to update the quiz screen and signal right or wrong answers.
 */
package com.calrovik.musictheoryscales.screens.game;

public interface QuizView {

    void showProgress(int percent);

    void showQuestion(Question question);

    void showScore(Score score);

    void showResult(Score score);

    void onWrongAnswer();

    void onCorrectAnswer();

}
