/*
 * Holds three mutable Int counts: unWatchUserNum, unAnswerExam and unWatchArticleNum.
 */
package com.telredex.linker.utils.eventbus

class PointEvent(var unWatchUserNum:Int, var unAnswerExam:Int, var unWatchArticleNum:Int) {
}
