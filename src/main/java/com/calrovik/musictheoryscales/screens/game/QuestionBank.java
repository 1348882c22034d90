/*
 * Holds the remaining quiz questions for one scale in four lists, one per question type, each with
 * one question per chord of the scale. nextQuestion draws and removes a random question, isEmpty
 * reports when all four lists are used up, and getProgressPercent compares what is left with the
 * starting total.
 */
package com.calrovik.musictheoryscales.screens.game;

import app.music.api.NoteIterator;
import app.music.api.NumberUtils;
import app.music.impl.ChordImpl;
import app.music.impl.Scale;
import app.theory.scales.ScaleQuestion;

import java.util.ArrayList;
import java.util.HashMap;

public class QuestionBank {

    private final ArrayList<Question> scaleDegreeQuestions = new ArrayList<>();
    private final ArrayList<Question> modeNameQuestions = new ArrayList<>();
    private final ArrayList<Question> isMinorMajorQuestions = new ArrayList<>();
    private final ArrayList<Question> patternQuestions = new ArrayList<>();
    private int numQuestions = 0;

    public static QuestionBank fromScale(Scale scale, HashMap<ScaleQuestion, String> questionText) {
        QuestionBank qBank = new QuestionBank();
        NoteIterator iterator = scale.noteIterator();
        while (iterator.hasNext()) {
            ChordImpl chord = (ChordImpl) iterator.next();
            qBank.addQuestions(chord, scale, questionText);
        }
        return qBank;
    }

    private void addQuestions(ChordImpl chord, Scale scale, HashMap<ScaleQuestion, String> questionText) {
        scaleDegreeQuestions.add(new Question(chord, ScaleQuestion.scale_degree, scale,
                questionText.get(ScaleQuestion.scale_degree)));

        modeNameQuestions.add(new Question(chord, ScaleQuestion.mode_name_from_degree, scale,
                questionText.get(ScaleQuestion.mode_name_from_degree)));

        isMinorMajorQuestions.add(new Question(chord, ScaleQuestion.is_minor_major, scale,
                questionText.get(ScaleQuestion.is_minor_major)));

        patternQuestions.add(new Question(chord, ScaleQuestion.what_pattern_is_this, scale,
                questionText.get(ScaleQuestion.what_pattern_is_this)));

        // numQuestions counts every question added and never decreases, so it stays the baseline
        // for progress; a scale yielding 7 chords gives 28.
        numQuestions += 4;
    }

    private int count() {
        return scaleDegreeQuestions.size() + modeNameQuestions.size()
                + isMinorMajorQuestions.size() + patternQuestions.size();
    }


    public int getProgressPercent() {

        if (numQuestions == 0) {
            return 0;
        }

        int remaining = count();


        // The share still remaining is subtracted from 100, so progress rises as questions are
        // removed.
        return 100 - NumberUtils.percentage(remaining, numQuestions);

    }

    /**
     * Call this only while isEmpty() is false, as QuizPresenter does; with all lists empty there
     * is no list to pick from. A question type is chosen first and then a question within it, so
     * every non-empty type is equally likely whatever its remaining count.
     */
    public Question nextQuestion() {
        ArrayList<Question> questions;
        ArrayList<ArrayList<Question>> questionMatrix = new ArrayList<>();

        if (scaleDegreeQuestions.size() > 0) {
            questionMatrix.add(scaleDegreeQuestions);
        }

        if (modeNameQuestions.size() > 0) {
            questionMatrix.add(modeNameQuestions);
        }

        if (isMinorMajorQuestions.size() > 0) {
            questionMatrix.add(isMinorMajorQuestions);
        }

        if (patternQuestions.size() > 0) {
            questionMatrix.add(patternQuestions);
        }

        int questionTypeIdx = NumberUtils.randomInRange(0, questionMatrix.size() - 1);

        questions = questionMatrix.get(questionTypeIdx);

        int questionIdx = NumberUtils.randomInRange(0, questions.size() - 1);

        Question q = questions.get(questionIdx);

        // Removing the drawn question keeps it from repeating and shrinks count(), which drives
        // both progress and isEmpty.
        questions.remove(questionIdx);

        return q;
    }

    public boolean isEmpty() {
        return (count() == 0);
    }

}
