/*
 * An ArrayList of PicTure entries, each holding a key, the int codes type, auditType and
 * defineMethod, and a used flag, with plain accessors and no logic of its own.
 */
package com.evtatra.main.explore.request;

import androidx.annotation.Keep;

import java.util.ArrayList;

@Keep
public class RequestPicTure extends ArrayList<RequestPicTure.PicTure>{

    /**
     * An inner, non-static class, so each instance holds a hidden reference to an enclosing
     * RequestPicTure. Code outside the list can only create one through an existing list, as in
     * list.new PicTure().
     */
    @Keep
    public class PicTure {
        public int type;
        public int auditType;

        public int getAuditType() {
            return auditType;
        }

        public void setAuditType(int auditType) {
            this.auditType = auditType;
        }

        public boolean used;
        public String key;

        public int getDefineMethod() {
            return defineMethod;
        }

        public void setDefineMethod(int defineMethod) {
            this.defineMethod = defineMethod;
        }

        public int defineMethod;
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isUsed() {
            return used;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
