/*
 * Runs one quiz over a scale: it builds a QuestionBank, hands questions to a QuizView, checks each
 * tapped answer and keeps the Score. Construction starts the quiz at once. Each checkAnswer moves
 * to the next question or, when the bank is empty, marks the score finished and shows the result.
 */
package com.calrovik.musictheoryscales.screens.game;

import app.music.impl.Scale;
import app.theory.scales.ScaleQuestion;

import java.util.HashMap;

class QuizPresenter {
    private final Scale scale;
    private QuizView view;
    private QuestionBank questionBank;
    private Question currentQuestion;
    private Score score;
    private final HashMap<ScaleQuestion, String> questionTexts;

    public QuizPresenter(Scale scale, QuizView view, HashMap<ScaleQuestion, String> questionTexts) {
        this.scale = scale;
        this.view = view;
        this.questionTexts = questionTexts;
        start();
    }

    private void showNextQuestion() {
        if (questionBank.isEmpty()) {
            score.setFinished(true);
            view.showResult(score);
        } else {
            currentQuestion = questionBank.nextQuestion();
            view.showQuestion(currentQuestion);
            view.showProgress(questionBank.getProgressPercent());
            view.showScore(score);
        }
    }


    private void start() {
        score = new Score();
        questionBank = QuestionBank.fromScale(scale, questionTexts);
        view.showProgress(0);
        showNextQuestion();
    }


    public Question getCurrentQuestion() {
        return currentQuestion;
    }

    /**
     * Used after a configuration change so that callbacks reach the new activity rather than the
     * destroyed one.
     */
    public void setView(QuizView view) {
        this.view = view;
    }


    /**
     * The comparison is exact string equality. A correct answer only raises the counts, while a
     * wrong one also stores an Answer with the title, prompt, correct text and chosen text, so the
     * score's answer list holds mistakes only.
     */
    public void checkAnswer(String answer) {
        if (currentQuestion.getCorrectAnswer().equals(answer)) {
            view.onCorrectAnswer();
            score.recordCorrect();
        } else {
            view.onWrongAnswer();
            Answer answeredQ = new Answer();
            answeredQ.setSelectedAnswer(answer);
            answeredQ.setQuestion(currentQuestion.getTitle());
            answeredQ.setCorrectAnswer(currentQuestion.getCorrectAnswer());
            answeredQ.setDetail(currentQuestion.getPrompt());
            score.addAnswer(answeredQ);
        }
        showNextQuestion();
    }


    public Scale getScale() {
        return scale;
    }

    public Score getScore() {
        return score;
    }

    public boolean hasAnswered() {
        return score.getAnsweredCount() > 0;
    }

    public void showResult() {
        view.showResult(score);
    }
}
