/*
 * Nests one static class, FeekbackData, pairing an id string with a label string; the outer class
 * has no fields.
 */
package com.telredex.linker.model.response;

public class FeekbackReponse {

    public static class FeekbackData {
        private String id;
        private String label;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
