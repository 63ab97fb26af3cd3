/*
 * Holds a selectable option with a name, file name, type and selected flag, and makes it
 * Parcelable so Android can pass it in Bundles and Intents. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. CREATOR is what Android calls to
 * rebuild objects from a Parcel.
 */
package com.rallarex.todolist.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalizationSingleSelectedModel implements Parcelable {
    private String name;
    private String fileName;
    private int type;
    private boolean isSelected;
    /**
     * Android locates this static field by name when unmarshalling; newArray only allocates,
     * leaving each slot null.
     */
    public static final Creator<PersonalizationSingleSelectedModel> CREATOR = new Creator<PersonalizationSingleSelectedModel>() {
        @Override
        public PersonalizationSingleSelectedModel createFromParcel(Parcel in) {
            return new PersonalizationSingleSelectedModel(in);
        }

        @Override
        public PersonalizationSingleSelectedModel[] newArray(int size) {
            return new PersonalizationSingleSelectedModel[size];
        }
    };

    /**
     * Lets callers build an instance and fill it through setters, apart from the Parcel
     * constructor.
     */
    public PersonalizationSingleSelectedModel(){}
    public String getFileName() {
        return fileName;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * For logging; includes every field and quotes the two strings.
     */
    @Override
    public String toString() {
        return "PersonalizationSingleSelectedModel{" +
                "name='" + name + '\'' +
                ", fileName='" + fileName + '\'' +
                ", type=" + type +
                ", isSelected=" + isSelected +
                '}';
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes name, fileName, type, isSelected in that order; swapping two writes without swapping
     * the matching reads makes the constructor read the wrong slots.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(fileName);
        dest.writeInt(type);
        // Stored as one byte, 1 for true and 0 for false.
        dest.writeByte( isSelected ? (byte) 1 : (byte) 0);
    }

    public PersonalizationSingleSelectedModel(Parcel in) {
        name=in.readString();
        fileName=in.readString();
        type=in.readInt();
        // Any nonzero byte reads back as true.
        isSelected=in.readByte()!=0;
    }
}
