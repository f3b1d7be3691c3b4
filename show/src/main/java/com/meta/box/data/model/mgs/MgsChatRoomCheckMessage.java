/*
 * Mutable message model nested three levels deep. The top object holds a chat room id, a game id
 * and an ImMsg; the ImMsg wraps an ImContent, which holds text, an extra string and an ImUser
 * sender. Every field starts null except objectName, and only setObjectName checks its argument,
 * so callers build the tree by creating each level and setting it on its parent.
 */
package com.meta.box.data.model.mgs;

import kotlin.jvm.internal.Intrinsics;

public final class MgsChatRoomCheckMessage {
    private String chatroomId;
    private String gameId;
    private ImMsg imMsg;

    public static final class ImMsg {
        private ImContent imContent;
        /**
         * Starts at a fixed default, so a new ImMsg already carries an object name even if only
         * its content is set.
         */
        private String objectName = "RC:TxtMsg";

        public static final class ImContent {
            private String content;
            private String extra;
            private ImUser imUser;

            /**
             * Sender details as four plain strings; no setter checks for null, so any of them may
             * be null.
             */
            public static final class ImUser {
                private String gender;
                private String id;
                private String name;
                private String portrait;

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

            public final String getContent() {
                return this.content;
            }

            public final String getExtra() {
                return this.extra;
            }

            /**
             * Returns null until setImUser is called, so readers must check before going on to the
             * sender fields.
             */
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
        }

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
            // Throws NullPointerException on null, which keeps objectName non-null from
            // construction on, unlike every other field here.
            Intrinsics.checkNotNullParameter(objectName, "<set-?>");
            this.objectName = objectName;
        }
    }

    public final String getChatroomId() {
        return this.chatroomId;
    }

    public final String getGameId() {
        return this.gameId;
    }

    /**
     * Returns null until setImMsg is called; a fresh message has no nested parts.
     */
    public final ImMsg getImMsg() {
        return this.imMsg;
    }

    public final void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public final void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public final void setImMsg(ImMsg imMsg) {
        this.imMsg = imMsg;
    }
}
