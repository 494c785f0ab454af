/*
 * Converts between GenericResource and Resource, both one at a time and as lists. The source is
 * turned into a Gson JSON tree, and that tree is read back as the target type, so fields match by
 * their JSON names. All four methods use one Gson instance with a fixed date format.
 * ResourceAdapter is registered for Resource, so every Resource read or written goes through it.
 */
package com.ixretec.ixretec.api.utils;

import com.ixretec.ixretec.api.model.GenericResource;
import com.ixretec.ixretec.api.model.Resource;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GenericResourceTransformer {

    Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
            .registerTypeAdapter(Resource.class, new ResourceAdapter())
            .create();


    public GenericResourceTransformer(){

    }

    public Resource fromGenericResource(GenericResource genericResource){
        JsonElement json = gson.toJsonTree(genericResource);
        Resource resource=gson.fromJson(json,Resource.class);
        return resource;
    }

    public List<Resource> fromGenericResources(List<GenericResource> genericResources){
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds Resource
        // elements for the list.
        Type listType = new TypeToken<List<Resource>>(){}.getType();
        JsonElement json = gson.toJsonTree(genericResources);
        List<Resource> resources=gson.fromJson(json,listType);
        return resources;
    }

    public GenericResource toGenericResource(Resource resource){
        // The reverse round trip: the Resource is serialized through ResourceAdapter and then read
        // as a GenericResource.
        JsonElement json = gson.toJsonTree(resource);
        return gson.fromJson(json,GenericResource.class);
    }

    public List<GenericResource> toGenericResource(List<Resource> resources){
        Type listType = new TypeToken<List<GenericResource>>(){}.getType();
        JsonElement json = gson.toJsonTree(resources);
        return gson.fromJson(json,listType);
    }

}
