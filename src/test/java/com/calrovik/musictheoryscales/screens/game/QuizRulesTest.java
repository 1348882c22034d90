/*
 * Checks the quiz's pure rules. A question bank built from a scale is drained once, percentages
 * are computed with truncation, an answer's correctness is tested, and a score makes a round trip
 * through a parcel.
 */
package com.calrovik.musictheoryscales.screens.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import app.music.api.NumberUtils;
import app.music.impl.Scale;
import app.theory.scales.ScaleQuestion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizRulesTest {

    @Test
    public void bankDrawsEachQuestionOnceAndCountsProgress() {
        HashMap<ScaleQuestion, String> titles = new HashMap<>();
        for (ScaleQuestion type : ScaleQuestion.values()) {
            // Each title is its type's name, so a question's title shows which type it was made
            // as.
            titles.put(type, type.name());
        }
        QuestionBank bank = QuestionBank.fromScale(Scale.forType(Scale.ScaleType.Major), titles);
        assertEquals(0, bank.getProgressPercent());

        // An identity set counts each drawn object once, even if two questions are equal.
        Set<Question> drawn = Collections.newSetFromMap(new IdentityHashMap<>());
        Map<ScaleQuestion, Integer> perType = new EnumMap<>(ScaleQuestion.class);
        while (!bank.isEmpty()) {
            Question question = bank.nextQuestion();
            assertTrue(drawn.add(question));
            assertEquals(question.getType().name(), question.getTitle());
            perType.merge(question.getType(), 1, Integer::sum);
            if (drawn.size() == 1) {
                // One drawn of 28 is about 3.6 percent, and the bank reports 4.
                assertEquals(4, bank.getProgressPercent());
            }
        }
        // There are 28 questions in all, spread over four types, seven of which ask what pattern
        // this is.
        assertEquals(28, drawn.size());
        assertEquals(Integer.valueOf(7), perType.get(ScaleQuestion.what_pattern_is_this));
        assertEquals(4, perType.size());
        assertEquals(100, bank.getProgressPercent());
        // An empty bank reports 0 rather than dividing by zero.
        assertEquals(0, new QuestionBank().getProgressPercent());
    }

    @Test
    public void percentageIsZeroForNoTotalAndTruncated() {
        assertEquals(0, NumberUtils.percentage(3, 0));
        // 2 of 3 is 66.67 percent, truncated to 66; a zero total gives 0.
        assertEquals(66, NumberUtils.percentage(2, 3));
        assertEquals("33%", NumberUtils.percentageString(1, 3));
    }

    @Test
    public void anAnswerIsCorrectOnlyWhenItMatchesANonEmptyAnswer() {
        Answer answer = new Answer();
        // A fresh answer, with nothing chosen and nothing expected, is not correct.
        assertFalse(answer.isCorrect());
        answer.setCorrectAnswer("DORIAN");
        answer.setSelectedAnswer("LYDIAN");
        assertFalse(answer.isCorrect());
        answer.setSelectedAnswer("DORIAN");
        assertTrue(answer.isCorrect());
    }

    @Test
    public void scoreTravelsWholeAsAParcel() {
        Score score = new Score();
        score.recordCorrect();
        Answer wrong = new Answer();
        wrong.setQuestion("Which mode has this pattern?");
        wrong.setDetail("1   2   b3");
        wrong.setCorrectAnswer("DORIAN");
        wrong.setSelectedAnswer("AEOLIAN");
        score.addAnswer(wrong);
        score.setFinished(true);

        Parcel parcel = Parcel.obtain();
        score.writeToParcel(parcel, 0);
        // Rewinds so that reading starts where writing began.
        parcel.setDataPosition(0);
        Score back = Score.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertTrue(back.isFinished());
        // One recorded correct answer plus one added wrong answer makes 1 of 2, so the score text
        // is 50%.
        assertEquals("50%", back.getScoreText());
        assertEquals(1, back.getTally().getCorrect());
        assertEquals(2, back.getTally().getTotal());
        Answer answer = back.getAnswers().get(0);
        assertEquals("Which mode has this pattern?", answer.getQuestion());
        assertEquals("1   2   b3", answer.getDetail());
        assertEquals("DORIAN", answer.getCorrectAnswer());
        assertEquals("AEOLIAN", answer.getSelectedAnswer());
    }
}
