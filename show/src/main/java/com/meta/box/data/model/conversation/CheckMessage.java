/*
 * Models a chat message as a chain of mutable holders: CheckMessage carries a target id string and
 * an ImMsg, ImMsg carries an object-name tag and an ImContent, and ImContent carries content text,
 * extra text and an ImUser with gender, id, name and portrait. A caller builds it by creating each
 * level and linking it through setters, in any order, since no level checks the others.
 */
package com.meta.box.data.model.conversation;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every field starts null and is filled through setters, so readers must handle null at each
 * nesting level.
 */
public final class CheckMessage {
    /**
     * Stays null until setImMsg is called, and setImMsg(null) sets it back to null.
     */
    private ImMsg imMsg;

    /**
     * No format check is made, so any string or null is stored.
     */
    private String toUuid;

    public final ImMsg getImMsg() {
        return this.imMsg;
    }

    public final String getToUuid() {
        return this.toUuid;
    }

    public final void setImMsg(ImMsg imMsg) {
        this.imMsg = imMsg;
    }

    public final void setToUuid(String toUuid) {
        this.toUuid = toUuid;
    }

    /**
     * Static nested, so it can be created without an outer CheckMessage, and because setImMsg
     * stores the reference, one ImMsg can be shared by several messages.
     */
    public static final class ImMsg {
        /**
         * Starts null, so getImContent returns null until setImContent links a content object.
         */
        private ImContent imContent;

        /**
         * A message built without setObjectName keeps "RC:TxtMsg". The setter rejects null, so
         * this field is never null.
         */
        private String objectName = "RC:TxtMsg";

        public final ImContent getImContent() {
            return this.imContent;
        }

        public final String getObjectName() {
            return this.objectName;
        }

        public final void setImContent(ImContent imContent) {
            this.imContent = imContent;
        }

        public final void setObjectName(String objectName) {
            // The check throws before the assignment, so on null the previous value, at first
            // "RC:TxtMsg", is kept.
            Intrinsics.checkNotNullParameter(objectName, "<set-?>");
            this.objectName = objectName;
        }

        /**
         * content, extra and imUser all start null and accept null.
         */
        public static final class ImContent {
            /**
             * The three fields are independent, so setting content does not create or require an
             * imUser.
             */
            private String content;
            private String extra;
            private ImUser imUser;

            public final String getContent() {
                return this.content;
            }

            public final String getExtra() {
                return this.extra;
            }

            public final ImUser getImUser() {
                return this.imUser;
            }

            public final void setContent(String content) {
                this.content = content;
            }

            public final void setExtra(String extra) {
                this.extra = extra;
            }

            public final void setImUser(ImUser imUser) {
                this.imUser = imUser;
            }

            /**
             * Plain holder. Every field starts null and accepts null.
             */
            public static final class ImUser {
                private String gender;
                private String id;
                private String name;
                private String portrait;

                /**
                 * Each getter returns null for any field whose setter was never called.
                 */
                public final String getGender() {
                    return this.gender;
                }

                public final String getId() {
                    return this.id;
                }

                public final String getName() {
                    return this.name;
                }

                public final String getPortrait() {
                    return this.portrait;
                }

                public final void setGender(String gender) {
                    this.gender = gender;
                }

                public final void setId(String id) {
                    this.id = id;
                }

                public final void setName(String name) {
                    this.name = name;
                }

                public final void setPortrait(String portrait) {
                    this.portrait = portrait;
                }
            }
        }
    }
}
