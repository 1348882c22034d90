/*
 * Builds one quiz question from a chord of a scale. The question type decides what the prompt
 * shows, which string is the correct answer and which option list is offered. The title is the
 * localized question text supplied by the caller.
 */
package com.calrovik.musictheoryscales.screens.game;

import app.music.impl.ChordImpl;
import app.music.impl.Scale;
import app.theory.scales.ScaleQuestion;

import java.util.ArrayList;

public class Question {
    private final ScaleQuestion type;
    private String prompt;
    private String correctAnswer;
    private ArrayList<String> options;
    private final String title;

    public Question(ChordImpl chord, ScaleQuestion questionType, Scale scale, String title) {
        this.type = questionType;
        this.title = title;
        initialize(chord, questionType, scale);
    }

    /**
     * Options start as an empty list, so the default case leaves no options, and prompt and
     * correct answer stay null.
     */
    private void initialize(ChordImpl chord, ScaleQuestion questionType, Scale scale) {
        options = new ArrayList<>();
        switch (questionType) {
            case is_minor_major:
                this.prompt = chord.getName();
                this.correctAnswer = ChordImpl.qualityName(chord.getQuality());
                // The four options come from the same qualityName call as the correct answer, so a
                // chord of any of these four qualities has its answer among them.
                this.options.add(ChordImpl.qualityName(ChordImpl.ChordQuality.MAJOR));
                this.options.add(ChordImpl.qualityName(ChordImpl.ChordQuality.MINOR));
                this.options.add(ChordImpl.qualityName(ChordImpl.ChordQuality.DIMINISHED));
                this.options.add(ChordImpl.qualityName(ChordImpl.ChordQuality.AUGMENTED));
                break;
            case scale_degree:
                this.prompt = chord.getName();
                // The degree is turned into a string so it can be compared with the degree keys
                // offered as options.
                this.correctAnswer = String.valueOf(chord.getDegree());
                this.options = scale.getDegreeKeys();
                break;
            case mode_name_from_degree:
                this.prompt = String.valueOf(chord.getDegree());
                this.correctAnswer = chord.getName();
                this.options = scale.getChordNames();
                break;
            case what_pattern_is_this:
                this.prompt = chord.formatLabels();
                this.correctAnswer = chord.getName();
                this.options = scale.getChordNames();
                break;
            default:
                break;
        }
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public ArrayList<String> getOptions() {
        return options;
    }

    public String getPrompt() {
        return prompt;
    }


    public String getTitle() {
        return title;
    }

    public ScaleQuestion getType() {
        return type;
    }

}
