/*
 * Maps one rollup entry from JSON: a record Id, two team ids (For_TeamId and Child_TeamId), a
 * Weight and a CreationDate kept as raw text. Team holds a list of these in teamRollups. Every
 * field is boxed, so a missing key leaves null.
 */
package com.belralor.lormetra.features.main.simplestrataactivites;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamRollup {



        @SerializedName("Id")
        @Expose
        private Integer Id;
        @SerializedName("For_TeamId")
        @Expose
        private Integer For_TeamId;
        @SerializedName("Child_TeamId")
        @Expose
        private Integer Child_TeamId;
        @SerializedName("Weight")
        @Expose
        private Integer Weight;
        /**
         * Stays a string as received; nothing here parses it into a date.
         */
        @SerializedName("CreationDate")
        @Expose
        private String CreationDate;

        public Integer getId() {
            return Id;
        }

        public void setId(Integer id) {
            Id = id;
        }

        public Integer getFor_TeamId() {
            return For_TeamId;
        }

        public void setFor_TeamId(Integer for_TeamId) {
            For_TeamId = for_TeamId;
        }

        public Integer getChild_TeamId() {
            return Child_TeamId;
        }

        public void setChild_TeamId(Integer child_TeamId) {
            Child_TeamId = child_TeamId;
        }

        /**
         * Boxed Integer; it is null when the payload had no Weight, so check before unboxing.
         */
        public Integer getWeight() {
            return Weight;
        }

        public void setWeight(Integer weight) {
            Weight = weight;
        }

        public String getCreationDate() {
            return CreationDate;
        }

        public void setCreationDate(String creationDate) {
            CreationDate = creationDate;
        }


}
