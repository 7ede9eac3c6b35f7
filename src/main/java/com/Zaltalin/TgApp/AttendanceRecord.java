/*
 * A mutable value that holds one attendance submission: assistant count, type, staff and lesson
 * ids, an active flag and observation text. The nested Builder starts from defaults (zero count
 * and ids, type 4, active true, empty observation), so callers set only the fields they know.
 * build copies the builder's current values into a new record.
 */
package com.Zaltalin.TgApp;

public class AttendanceRecord {
    private int assistants;
    private int type;
    private int staffId;
    private int lessonId;
    private boolean active;
    private String observation;

    public AttendanceRecord(int assistants, int type, int staffId, int lessonId, boolean active, String observation) {
        this.assistants = assistants;
        this.type = type;
        this.staffId = staffId;
        this.lessonId = lessonId;
        this.active = active;
        this.observation = observation;
    }

    public int getAssistants() {
        return assistants;
    }

    public void setAssistants(int assistants) {
        this.assistants = assistants;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getObservation() {
        return observation;
    }

    public void setObservation(String observation) {
        this.observation = observation;
    }

    /**
     * Each with method changes this builder and returns it so calls can chain. Reusing a builder
     * after build carries its values into the next record.
     */
    public static final class Builder {
        private int assistants = 0;
        private int type = 4;
        private int staffId = 0;
        private int lessonId = 0;
        private boolean active = true;
        private String observation = "";

        public Builder withAssistants(int assistants) {
            this.assistants = assistants;
            return this;
        }

        public Builder withType(int type) {
            this.type = type;
            return this;
        }

        public Builder withStaffId(int staffId) {
            this.staffId = staffId;
            return this;
        }

        public Builder withLessonId(int lessonId) {
            this.lessonId = lessonId;
            return this;
        }

        public Builder withActive(boolean active) {
            this.active = active;
            return this;
        }

        public Builder withObservation(String observation) {
            this.observation = observation;
            return this;
        }

        /**
         * Returns a new record on each call. Later builder changes do not affect records already
         * built, because every field is a primitive or a String.
         */
        public AttendanceRecord build() {
            return new AttendanceRecord(assistants, type, staffId, lessonId, active, observation);
        }
    }
}
