package com.ly.teacher.lyteacher.base;

/**
<<<<<<< HEAD
 * Posted when the student list has changed and screens should reload; carries no data.
=======
 * EventBus event posted after a student group is saved, so lists showing groups reload.
>>>>>>> main
 */
public class RefreshEvent {
}
