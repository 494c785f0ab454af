/*
 * Writes list markers as plain text while HTML is parsed. A stack of open list tags runs in
 * parallel with a stack of item counters to track nesting. Each opening li appends a newline
 * unless the output is empty, then one indent per enclosing list, then a bullet for ul or the next
 * number for ol. Closing ul or ol pops both stacks.
 */
package com.ixretec.ixretec.util;

import android.text.Editable;
import android.text.Html;

import java.util.Vector;

import org.xml.sax.XMLReader;

public class ListTagHandler implements Html.TagHandler {

    /**
     * Innermost list is last; the matching entry in listIndices is the last number used in that
     * list.
     */
    private Vector<String> listTags;

    private Vector<Integer> listIndices;

    private int orderedIndex;

    public ListTagHandler() {
        orderedIndex = 0;
        listTags = new Vector<String>();
        listIndices = new Vector<Integer>();
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equals("ul") || tag.equals("ol")){
            if(opening) {
                listTags.add(listTags.size(), tag);
                listIndices.add(listIndices.size(), 0);
            } else{
                listTags.removeElementAt(listTags.size()-1);
                listIndices.removeElementAt(listIndices.size()-1);
            }
        } else if(tag.equals("li")){
            if(opening)
                appendListPrefix(output);
        }
    }

    private void appendListPrefix(Editable output) {
        if (listTags.lastElement().equals("ul")) {
            if (output.length() != 0)
                output.append("\n");
            // i starts at 1, so the outermost list gets no indent; ul items use four spaces per
            // level.
            for (int i=1; i<listIndices.size(); i++)
                output.append("    ");
            output.append("\u2022 ");
        }

        else if (listTags.lastElement().equals("ol")) {
            // Example: for the third item of an ol nested in a ul, counter 2 becomes 3, one tab is
            // written, then "3. ", and the top counter is replaced by 3.
            orderedIndex = listIndices.lastElement();
            orderedIndex++;
            if (output.length() != 0)
                output.append("\n");
            for (int i=1; i<listIndices.size(); i++)
                output.append("\t");
            output.append( orderedIndex + ". ");
            listIndices.removeElementAt(listIndices.size() - 1);
            listIndices.add(listIndices.size(), orderedIndex);
        }
    }

}
