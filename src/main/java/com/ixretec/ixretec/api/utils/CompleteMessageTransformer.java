/*
 * Converts between Message and CompleteMessage, both one at a time and as lists. The source is
 * serialized to a Gson JSON tree, and that tree is then read back as the target type, so fields
 * match by their JSON names. All four methods share one Gson instance. It has a fixed date format
 * and registered adapters for Message, Date and SurveyQuestion.
 */
package com.ixretec.ixretec.api.utils;

import com.ixretec.ixretec.api.model.CompleteMessage;
import com.ixretec.ixretec.api.model.Message;
import com.ixretec.ixretec.api.model.SurveyQuestion;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class CompleteMessageTransformer {

    /**
     * Built once for each transformer. Any Message or SurveyQuestion read or written goes through
     * the registered adapter.
     */
    Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            .registerTypeAdapter(Message.class,new MessageAdapter())
            .registerTypeAdapter(Date.class,new DateTypeAdapter())
            .registerTypeAdapter(SurveyQuestion.class,new SurveyQuestionAdapter())
            .create();

    public CompleteMessageTransformer(){

    }

    public Message fromCompleteMessage(CompleteMessage completeMessage){
        // Converting through a JsonElement avoids building a string. Fields that the target type
        // does not declare are dropped.
        JsonElement json = gson.toJsonTree(completeMessage);
        Message message=gson.fromJson(json,Message.class);
        return message;
    }

    public CompleteMessage toCompleteMessage(Message message){
        JsonElement json = gson.toJsonTree(message);
        return gson.fromJson(json, CompleteMessage.class);
    }

    public List<Message> fromCompleteMessage(List<CompleteMessage> completeMessages){
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Message
        // elements for the list.
        Type listType = new TypeToken<List<Message>>(){}.getType();
        JsonElement json = gson.toJsonTree(completeMessages);
        List<Message> messages=gson.fromJson(json,listType);
        return messages;
    }

    public List<CompleteMessage> toCompleteMessage(List<Message> messages){
        // The same tree round trip as the list method above, with CompleteMessage as the element
        // type.
        Type listType = new TypeToken<List<CompleteMessage>>(){}.getType();
        JsonElement json = gson.toJsonTree(messages);
        return gson.fromJson(json, listType);
    }
}
