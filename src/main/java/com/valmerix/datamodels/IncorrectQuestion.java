/*
 * Carries one question's text, up to five options, the correct, chosen and earlier answers, a
 * solution, and marks, all as strings, plus its type and difficulty as ints. Only status, score,
 * markedForReview, selectedAnswer and previousAnswer have setters. With the public correctText,
 * those are all a caller can change after the object is built. Every other field keeps the value
 * it was filled with, or null or 0 when it was never filled.
 */
package com.valmerix.datamodels;

/** A question of a test page with the user's answer; status, correctText and score are set on the device. */
public class IncorrectQuestion {

    /**
     * The only public field. It is read and written directly, with no accessor.
     */
    public String correctText;

    private int status;
    private double score;
    private String questionId;
    private String question;
    private String optionA;
    private String optionB;
    private String optionC;
    private String optionD;
    private String optionE;
    private String correctAnswer;
    /**
     * selectedAnswer and previousAnswer are set independently, and neither setter touches the
     * other.
     */
    private String selectedAnswer;
    private String previousAnswer;
    private String solution;
    /**
     * Marks for a right and a wrong answer are kept as strings, so a caller must parse them before
     * doing arithmetic.
     */
    private String marksCorrect;
    private String marksIncorrect;
    /**
     * A String rather than a boolean, so its meaning depends on the values callers store through
     * setMarkedForReview.
     */
    private String markedForReview;
    private int questionType;
    private int difficultyLevel;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestion() {
        return question;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getOptionE() {
        return optionE;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getSelectedAnswer() {
        return selectedAnswer;
    }

    public String getPreviousAnswer() {
        return previousAnswer;
    }

    public String getSolution() {
        return solution;
    }

    public String getMarksCorrect() {
        return marksCorrect;
    }

    public String getMarksIncorrect() {
        return marksIncorrect;
    }

    public String getMarkedForReview() {
        return markedForReview;
    }

    public void setMarkedForReview(String markedForReview) {
        this.markedForReview = markedForReview;
    }

    public int getQuestionType() {
        return questionType;
    }

    public int getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setSelectedAnswer(String selectedAnswer) {
        this.selectedAnswer = selectedAnswer;
    }

    public void setPreviousAnswer(String previousAnswer) {
        this.previousAnswer = previousAnswer;
    }
}
