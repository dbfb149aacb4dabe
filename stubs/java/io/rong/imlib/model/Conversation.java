// Stand-in for the RongCloud IM SDK (chat service, can't be had here): the conversation types the app names.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE("private"),
        PUSH_SERVICE("push_service"),
        SYSTEM("system");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** The key the conversation list takes the type by (TakeTaxiAct's map). */
        public String getName() {
            return name;
        }
    }
}
